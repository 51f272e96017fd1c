/*
 * Shows a book's table of contents as volume headers and chapter rows in one list, with each
 * item's volume flag choosing its row type. Volume rows mark their state icon from a list of
 * expanded volume ids, which toggleVolume edits before rebinding the matching headers. Chapter
 * rows mark the current chapter, locked chapters and chapters not yet cached for the given book,
 * and pick icons and colours from the night-mode setting.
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
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.util.file.FileCacheUtil;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.List;

import app.util2.TimeFormatter;

public class ChapterAdapter extends BaseMultiAdapter<Chapter, BaseViewHolder> {

  private String bookId;

  public static final int TYPE_VOLUME = 0;

  public static final int TYPE_CHAPTER = 1;

  /**
   * toggleVolume adds an id only when absent, so through it each volume id appears at most once.
   */
  private List<Integer> expandedVolumeIds = new ArrayList();

  /**
   * Private with no setter, so the highlighted chapter stays fixed for the adapter's lifetime.
   */
  private int currentChapterId;

  public ChapterAdapter(Context context, int currentChapterId, String bookId) {
    super(context);
    this.currentChapterId = currentChapterId;
    this.bookId = bookId;
    // Night mode is captured once here for the title colours, while the comment colour and icons
    // query the theme on every bind.
    this.isNight = ThemeManager.getInstance().isNightMode();
  }

  @Override
  protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_VOLUME)
      return new VolumeHolder(inflateView(R.layout.read_chapter_volume, parent));
    return new ChapterHolder(inflateView(R.layout.read_chapter, parent));
  }

  /**
   * Because the id is boxed, remove uses the object overload and drops by value; removing 3
   * deletes the id 3, not the fourth entry.
   */
  public void toggleVolume(Integer volumeId) {
    if (this.expandedVolumeIds.contains(volumeId)) {
      this.expandedVolumeIds.remove(volumeId);
    } else {
      this.expandedVolumeIds.add(volumeId);
    }
    for (int i = 0; i < getData().size(); i++) {
      if (getData().get(i).isVolume() && getData().get(i).getVolumeId() == volumeId.intValue())
        notifyItemChanged(i);
    }
  }

  @Override
  protected void convertItem(BaseViewHolder holder, Chapter chapter) {
    switch (holder.getItemViewType()) {
      case TYPE_VOLUME:
        VolumeHolder volumeHolder = (VolumeHolder)holder;
        volumeHolder.tvTitle.setText(chapter.getTitle());
        volumeHolder.ivState.setSelected(this.expandedVolumeIds.contains(chapter.getVolumeId()));
        break;
      case TYPE_CHAPTER:
        ChapterHolder chapterHolder = (ChapterHolder)holder;
        chapterHolder.tvTitle.setText(chapter.getChapterName());
        // The title is selected when the chapter is locked or not cached, which the colour state
        // list on non-current rows shows.
        chapterHolder.tvTitle.setSelected(!(FileCacheUtil.isChapterCached(chapter, this.bookId) && !chapter.isLock()));
        if (chapter.getChapterId() != this.currentChapterId) {
          chapterHolder.tvTitle.setTextColor(ContextCompat.getColorStateList(this.context, this.isNight ? R.color.read_text_chapter_lock_selector_night : R.color.read_text_chapter_lock_selector_white));
        } else {
          // The current chapter gets one fixed button colour instead of the state list, so its
          // selection no longer changes its colour.
          chapterHolder.tvTitle.setTextColor(ContextCompat.getColor(this.context, this.isNight ? R.color.read_color_button_night : R.color.read_color_button_white));
        }
        chapterHolder.tvTime.setText(TimeFormatter.format(chapter.getPublishTime()));
        // The comment count is hidden when zero.
        chapterHolder.tvComment.setVisibility((chapter.getRoastCount() == 0) ? View.GONE : View.VISIBLE);
        chapterHolder.tvComment.setText(String.valueOf(chapter.getRoastCount()));
        chapterHolder.ivLock.setVisibility(chapter.isLock() ? View.VISIBLE : View.GONE);
        // The download icon shows only for an unlocked chapter with no cache for this book.
        chapterHolder.ivDownload.setVisibility((chapter.isLock() || FileCacheUtil.isChapterCached(chapter, this.bookId)) ? View.GONE : View.VISIBLE);
        // Night mode uses the white icons and lock colour, day mode the night ones.
        if (ThemeManager.getInstance().isNightMode()) {
          chapterHolder.tvComment.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_color_chapter_lock_white));
          chapterHolder.ivLock.setImageResource(R.drawable.icon_chapter_lock_white);
          chapterHolder.ivDownload.setImageResource(R.drawable.icon_chapter_download_white);
        } else {
          chapterHolder.tvComment.setTextColor(ContextCompat.getColor(this.getContext(), R.color.read_color_chapter_lock_night));
          chapterHolder.ivLock.setImageResource(R.drawable.icon_chapter_lock_night);
          chapterHolder.ivDownload.setImageResource(R.drawable.icon_chapter_download_night);
        }
        break;
    }
  }

  @Override
  protected int getMultiItemType(int position) {
    // Rows with the volume flag get TYPE_VOLUME and all others TYPE_CHAPTER, which
    // createMultiViewHolder maps to the two holders.
    if (getData().get(position).isVolume())
      return TYPE_VOLUME;
    return TYPE_CHAPTER;
  }

  /**
   * Rebinds nothing; headers keep their old state until the caller notifies.
   */
  public void clearExpandedVolumes() {
    this.expandedVolumeIds.clear();
  }

  public List<Integer> getExpandedVolumes() {
    // Returns the live list rather than a copy, so a caller's changes alter which headers show as
    // expanded.
    return this.expandedVolumeIds;
  }

  public static class VolumeHolder extends BaseViewHolder {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.iv_state)
    ImageView ivState;

    public VolumeHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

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

    public ChapterHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }
}
