/*
 * Shows a manga's table of contents as a flat list of volume headers and chapter rows, with the
 * same expand and highlight behaviour as the novel list but with day or night styling taken from
 * the theme. Whether a chapter counts as downloaded is decided on disk: isChapterDownloaded opens
 * the chapter's .acg file, decrypts it with the server key, parses the page list and asks
 * isImageCached about each page image. That result drives both the selected state of the title and
 * the download icon.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.libbase.base.adapter.BaseMultiAdapter;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.util.gson.GsonUtils2;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.entity.read.MangaPage;
import com.garrolin.libservice.util.file.FileCacheUtil;

import app.state.ThemeManager;

import crypto.CipherUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import storage.StoragePaths;

public class VolumeMangaAdapter extends BaseMultiAdapter<Chapter, BaseViewHolder> {

    public static final int VIEW_TYPE_VOLUME = 0;
    public static final int VIEW_TYPE_CHAPTER = 1;
    private int currentChapterId;
    private String bookId;

    private List<Integer> expandedVolumeIds = new ArrayList<>();
    private PageStyle pageStyle;

    public VolumeMangaAdapter(Context context, int currentChapterId, String bookId) {
        super(context);
        // Only two styles are used here: night mode picks BG_NIGHT and anything else picks
        // BG_YELLOW. The choice stays fixed for the adapter's life.
        this.pageStyle = ThemeManager.getInstance().isNightMode() ? PageStyle.BG_NIGHT : PageStyle.BG_YELLOW;
        this.currentChapterId = currentChapterId;
        this.bookId = bookId;
    }

    /**
     * 检查章节是否已下载完整
     */
    private boolean isChapterDownloaded(Chapter chapter) {
        // 构建ACG文件路径
        File acgFile;
        // Paid chapters are stored per user, so their file name adds an underscore and the current
        // user id. A free chapter 12 of book b is looked up as ACG_DIR + b/12.acg.
        if (!chapter.isPay()) {
            acgFile = new File(StoragePaths.ACG_DIR + bookId + File.separator + chapter.getChapterId() + ".acg");
        } else {
            acgFile = new File(StoragePaths.ACG_DIR + bookId + File.separator + chapter.getChapterId() + "_" + UserInfoManager.getInstance().getCmUserId() + ".acg");
        }

        // 检查ACG文件是否存在
        if (!acgFile.exists()) {
            // With no .acg file the answer is false at once, before any reading or decrypting.
            return false;
        }
        String jsonData = FileCacheUtil.readTextWithIndent(acgFile);
        // 判空
        if (!TextUtils.isEmpty(jsonData)) {
            try {
                // 解密
                String decryptedData = CipherUtil.decrypt(jsonData, ServerConfig.get().getKey());
                // The check for an opening bracket keeps text that is not an array away from the
                // array parser.
                if (!TextUtils.isEmpty(decryptedData) && decryptedData.contains("[")) {
                    // 解析数据
                    List<MangaPage> chapterImages = GsonUtils2.fromJsonArray(decryptedData, MangaPage.class);

                    // Once the file exists, false comes only from a page whose image is missing.
                    // Empty text, a failed decrypt or parse, or an empty list all fall through to
                    // true.
                    if (chapterImages != null && chapterImages.size() > 0) {
                        // 检查所有图片是否已下载
                        for (int i = 0; i < chapterImages.size(); i++) {
                            MangaPage page = chapterImages.get(i);
                            // The loop stops at the first uncached image, so a 30-page chapter
                            // whose second image is missing costs only two file checks.
                            if (!isImageCached(page.getUrl(), chapter.getBookId(), chapter.getChapterId())) {
                                return false;
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
        return true;
    }

    /**
     * 检查图片是否已缓存
     */
    private boolean isImageCached(String imageUrl, String novelId, int chapterId) {
        // Only URLs under the fixed image host prefix are checked; any other URL, or an empty one,
        // counts as not cached.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains("https://img.novelsite.example/files/")) {
            // The file name is the text after the last slash. For example, a URL ending in
            // /ab/07.jpg gives 07.jpg, which is looked up at IMAGE_DIR + novelId/chapterId/07.jpg.
            int lastIndexOf = imageUrl.lastIndexOf("/") + 1;
            try {
                String s = imageUrl.substring(lastIndexOf);
                return FileCacheUtil.fileExists(StoragePaths.IMAGE_DIR + novelId + File.separator + chapterId + File.separator + s);
            } catch (Exception e) {
                return false;
            }
        }
        return false;
    }

    @Override
    protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_VOLUME) {
            return new VolumeHolder(inflateView(pageStyle.getVolumeListLayout(), parent));
        }
        // Chapter rows use one of two manga layouts, picked from the theme when the row is
        // created; pageStyle still supplies the volume layout and the colours.
        int layout = ThemeManager.getInstance().isNightMode() ? R.layout.read_item_dialog_manga_night
                : R.layout.read_item_dialog_manga_yellow;
        return new ChapterHolder(inflateView(layout, parent));
    }

    /**
     * The Integer argument makes remove delete the id by value rather than by index. Afterwards
     * only the matching volume header rows are rebound, so only their icon state changes.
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
                // The title is selected unless the chapter is fully downloaded and unlocked.
                // isChapterDownloaded runs here and again for the download icon, so each chapter
                // bind reads and decrypts the .acg file twice.
                chapterHolder.tvTitle.setText(item.getChapterName());
                // 未下载或已加锁时为选中状态
                chapterHolder.tvTitle.setSelected(!(isChapterDownloaded(item) && !item.isLock()));
                // The current chapter gets the style's button colour, while other rows use the
                // style's chapter colour state list.
                if (item.getChapterId() != currentChapterId) {
                    chapterHolder.tvTitle.setTextColor(ContextCompat.getColorStateList(getContext(), pageStyle.getChapterListText()));
                } else {
                    chapterHolder.tvTitle.setTextColor(getContext().getResources().getColor(pageStyle.getButtonColor()));
                }
                // The count is hidden at zero, but its text is still set, so a recycled row shows
                // the right number when it becomes visible.
                chapterHolder.tvComment.setVisibility(item.getRoastCount() == 0 ? View.GONE : View.VISIBLE);
                chapterHolder.tvComment.setText(String.valueOf(item.getRoastCount()));
                chapterHolder.ivLock.setVisibility(item.isLock() ? View.VISIBLE : View.GONE);
                // The download icon appears only for an unlocked chapter that is not fully
                // downloaded.
                chapterHolder.ivDownload.setVisibility(item.isLock() || isChapterDownloaded(item) ? View.GONE : View.VISIBLE);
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
     * This empties the expanded set without notifying, so the caller must refresh the rows for the
     * change to show.
     */
    public void collapseAll() {
        expandedVolumeIds.clear();
    }

    /**
     * This returns the live list rather than a copy, so callers that change it change the expanded
     * state that convertItem reads.
     */
    public List<Integer> getExpandedVolumeIds() {
        return expandedVolumeIds;
    }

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
     * The holder for the manga chapter layouts has no time view, unlike the novel chapter row.
     */
    public static class ChapterHolder extends BaseViewHolder {
        @BindView(R2.id.tv_title)
        TextView tvTitle;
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
