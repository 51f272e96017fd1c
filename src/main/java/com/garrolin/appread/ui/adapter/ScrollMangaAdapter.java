/*
 * Shows manga pages as images pageSide wide, with each page's height scaled to keep its aspect
 * ratio. A page loads from its local file when one exists and from its URL otherwise.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garrolin.appread.R;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.server.entity.read.MangaPage;

/**
 * @Description 漫画阅读适配器
 */
public class ScrollMangaAdapter extends BaseMangaAdapter {
    public ScrollMangaAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_manga);
    }

    @Override
    protected void convertItem(ViewHolder holder, MangaPage item) {
        ViewGroup.LayoutParams params = holder.ivManga.getLayoutParams();
        params.width = pageSide;
        // Integer maths that multiplies before dividing. For example, pageSide 1080 and a 800x1200
        // page give 1080*1200/800 = 1620. A page width of 0 throws ArithmeticException.
        params.height = params.width * item.getHeight() / item.getWidth();
        holder.ivManga.setLayoutParams(params);
        // The local copy is preferred over the network URL.
        if (item.hasLocal())
            GlideHelper.getManagerForContext(getContext()).load(item.getAbsolutePath()).into(holder.ivManga);
        else GlideHelper.getManagerForContext(getContext()).load(item.getUrl()).into(holder.ivManga);
    }
}
