/*
 * Shows a book's table of contents as one flat list in which each Chapter item is either a volume
 * header or a chapter row, with the row kind chosen per position by isVolume. Layouts and colours
 * come from the reader background style, which is read once at construction. Expanded volume ids
 * are kept in a list that toggleVolume flips, and each volume row shows its entry as the selected
 * state of its state icon. Chapter rows are marked by cache and lock state, and the current
 * chapter is tinted with the style's button colour.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.util.file.FileCacheUtil;

import java.util.ArrayList;
import java.util.List;
import app.util2.TimeFormatter;

public class VolumeAdapter extends BaseMultiAdapter<Chapter, BaseViewHolder> {

    public static final int VIEW_TYPE_VOLUME = 0;
    public static final int VIEW_TYPE_CHAPTER = 1;
    private int currentChapterId;
    private String bookId;

    /**
     * These are the ids of volumes shown as expanded; toggleVolume never adds the same id twice
     * because it checks before adding.
     */
    private List<Integer> expandedVolumeIds = new ArrayList<>();
    private PageStyle pageStyle;

    public VolumeAdapter(Context context, int currentChapterId, String bookId) {
        super(context);
        // The style is read only once, so a background change made after construction shows only
        // in a newly built adapter.
        this.pageStyle = ReadSettings.getInstance().getBgStyle();
        this.currentChapterId = currentChapterId;
        this.bookId = bookId;
    }

    @Override
    protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_VOLUME) {
            return new VolumeHolder(inflateView(pageStyle.getVolumeListLayout(), parent));
        }
        return new ChapterHolder(inflateView(pageStyle.getChapterListLayout(), parent));
    }

    /**
     * Because volumeId is boxed, remove(Object) deletes by value; with an int argument the list
     * would treat it as an index. Afterwards only the matching volume header rows are rebound so
     * their icon state redraws; no chapter rows are added or removed here.
     */
    public void toggleVolume(Integer volumeId) {
        if (expandedVolumeIds.contains(volumeId)) {
            expandedVolumeIds.remove(volumeId);
        } else {
            expandedVolumeIds.add(volumeId);
        }
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isVolume() && getData().get(i).getVolumeId() == volumeId)
                notifyItemChanged(i);
        }
    }

    @Override
    protected void convertItem(BaseViewHolder holder, Chapter item) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_VOLUME:
                VolumeHolder volumeHolder = (VolumeHolder) holder;
                volumeHolder.tvTitle.setText(item.getTitle());
                volumeHolder.ivState.setSelected(expandedVolumeIds.contains(item.getVolumeId()));
                break;
            case VIEW_TYPE_CHAPTER:
                ChapterHolder chapterHolder = (ChapterHolder) holder;
                // The title is then selected unless the chapter is both cached and unlocked. For
                // example, cached and unlocked gives false, cached but locked gives true, and
                // uncached gives true.
                chapterHolder.tvTitle.setText(item.getChapterName());
                // 未缓存或已加锁时为选中状态
                chapterHolder.tvTitle.setSelected(!(FileCacheUtil.isChapterCached(item, bookId) && !item.isLock()));
                if (item.getChapterId() != currentChapterId) {
                    chapterHolder.tvTitle.setTextColor(ContextCompat.getColorStateList(getContext(), pageStyle.getChapterListText()));
                } else {
                    chapterHolder.tvTitle.setTextColor(getContext().getResources().getColor(pageStyle.getButtonColor()));
                }
                chapterHolder.tvTime.setText(TimeFormatter.formatTime(item.getPublishTime()));
                // The count is hidden at zero, but its text is still set, so a recycled row never
                // keeps an old number.
                chapterHolder.tvComment.setVisibility(item.getRoastCount() == 0 ? View.GONE : View.VISIBLE);
                chapterHolder.tvComment.setText(String.valueOf(item.getRoastCount()));
                chapterHolder.ivLock.setVisibility(item.isLock() ? View.VISIBLE : View.GONE);
                // The download icon shows only for an unlocked chapter that has no cached file.
                chapterHolder.ivDownload.setVisibility(item.isLock() || FileCacheUtil.isChapterCached(item, bookId) ? View.GONE : View.VISIBLE);
                break;
        }
    }

    @Override
    protected int getMultiItemType(int position) {
        if (getData().get(position).isVolume()) {
            return VIEW_TYPE_VOLUME;
        }
        return VIEW_TYPE_CHAPTER;
    }

    /**
     * This clears the state without notifying the list, so rows keep their expanded look until the
     * caller refreshes them.
     */
    public void collapseAll() {
        expandedVolumeIds.clear();
    }

    /**
     * This returns the live list rather than a copy, so a caller that changes it changes what
     * convertItem shows.
     */
    public List<Integer> getExpandedVolumeIds() {
        return expandedVolumeIds;
    }

    /**
     * This holder's fields are filled by ButterKnife.bind from the layout given by
     * pageStyle.getVolumeListLayout.
     */
    public static class VolumeHolder extends BaseViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.iv_state)
        ImageView ivState;
        @BindView(R2.id.view_line)
        View viewLine;


        public VolumeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The chapter layout must contain all six bound ids, or binding throws during construction.
     */
    public static class ChapterHolder extends BaseViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_time)
        TextView tvTime;
        @BindView(R2.id.tv_comment)
        TextView tvComment;
        @BindView(R2.id.iv_lock)
        ImageView ivLock;
        @BindView(R2.id.iv_download)
        ImageView ivDownload;
        @BindView(R2.id.view_line)
        View viewLine;

        public ChapterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
