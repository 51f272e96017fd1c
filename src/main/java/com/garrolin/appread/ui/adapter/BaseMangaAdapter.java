/*
 * Serves as the base for manga page lists: it derives a page side length from the screen and the
 * landscape setting, and trims loaded pages one chapter at a time so the list holds a bounded
 * number of chapters. Subclasses supply the row layout.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.libbase.base.adapter.BaseAdapter;
import com.garrolin.libservice.server.entity.read.MangaPage;

import java.util.List;
import java.util.ListIterator;

public abstract class BaseMangaAdapter extends BaseAdapter<MangaPage, BaseMangaAdapter.ViewHolder> {

    /**
     * Screen dimensions are read once in these field initializers, so a later size change needs a
     * new adapter.
     */
    protected int maxSide = Math.max(ScreenUtils.getScreenWidth(), ScreenUtils
            .getScreenHeight());
    protected int minSide = Math.min(ScreenUtils.getScreenWidth(), ScreenUtils
            .getScreenHeight());
    /**
     * Landscape manga mode takes the longer screen side, otherwise the shorter; on a 1080 by 2340
     * screen that is 2340 or 1080.
     */
    protected int pageSide = ReadSettings.getInstance().isMangaLand() ? maxSide : minSide;

    public BaseMangaAdapter(@NonNull Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public void refreshPageSide() {
        pageSide = ReadSettings.getInstance().isMangaLand() ? maxSide : minSide;
        // Rebinds every row so the new side length reaches all pages.
        notifyDataSetChanged();
    }

    // Keeps at most four chapters loaded by dropping the first or the last one.
    public void trimChapterPages(boolean isUp) {
        List<MangaPage> list = getData();
        int chapters = 0;
        if (list.size() > 0) {
            int chapterId = 0;
            // Counts runs of consecutive pages sharing a chapter id; ids 5,5,6,7,7,8,9 give five
            // runs.
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getChapterId() != chapterId) {
                    chapters += 1;
                    chapterId = list.get(i).getChapterId();
                }
            }
        }
        // Only one chapter is dropped per call, so five runs fall to four.
        if (chapters > 4 && list.size() > 0) {
            if (isUp) {
                int chapterId = list.get(0).getChapterId();
                ListIterator<MangaPage> it = list.listIterator();
                int removeCount = 0;
                // Removes every page carrying the first page's chapter id; the range notification
                // from 0 relies on those pages forming the leading block.
                while (it.hasNext()) {
                    if (it.next().getChapterId() == chapterId) {
                        removeCount += 1;
                        it.remove();
                    }
                }
                if (removeCount > 0) {
                    notifyItemRangeRemoved(0, removeCount);
                }
            } else {
                int chapterId = list.get(list.size() - 1).getChapterId();
                int end = list.size();
                ListIterator<MangaPage> it = list.listIterator(end);
                int removeCount = 0;
                while (it.hasPrevious()) {
                    if (it.previous().getChapterId() == chapterId) {
                        removeCount += 1;
                        it.remove();
                    }
                }
                if (removeCount > 0) {
                    // For example, seven pages whose last chapter has two pages notify removal of
                    // positions 5 and 6.
                    notifyItemRangeRemoved(end - removeCount, removeCount);
                }
            }
        }
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R2.id.iv_manga)
        ImageView ivManga;
        @BindView(R2.id.rl_content)
        RelativeLayout rlContent;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
