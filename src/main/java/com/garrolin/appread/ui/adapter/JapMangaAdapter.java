/*
 * Binds manga pages so that each image gets the fixed width pageSide inherited from
 * BaseMangaAdapter and a height scaled by the page's own aspect ratio. It then loads the image
 * with Glide, from the local file when one exists and from the page URL otherwise.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.garrolin.appread.R;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.server.entity.read.MangaPage;

public class JapMangaAdapter extends BaseMangaAdapter {

    @Override
    protected void convertItem(ViewHolder viewHolder, MangaPage item) {
        ViewGroup.LayoutParams params = viewHolder.ivManga.getLayoutParams();
        params.width = pageSide;
        // Multiplying before dividing keeps integer precision. For example, a pageSide of 1080 and
        // an 800 by 1200 page give 1080*1200/800 = 1620. A page width of 0 makes this division
        // throw ArithmeticException.
        params.height = params.width * item.getHeight() / item.getWidth();
        viewHolder.ivManga.setLayoutParams(params);
        // A page that hasHasLocal reports as present is loaded from its absolute file path instead
        // of the network URL.
        if (item.hasLocal()) {
            GlideHelper.getManagerForContext(getContext()).load(item.getAbsolutePath()).into(viewHolder.ivManga);
        } else {
            GlideHelper.getManagerForContext(getContext()).load(item.getUrl()).into(viewHolder.ivManga);
        }
    }

    public JapMangaAdapter(@NonNull Context context) {
        super(context, R.layout.read_item_manga_jap);
    }
}
