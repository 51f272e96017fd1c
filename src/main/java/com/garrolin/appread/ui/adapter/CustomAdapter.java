/*
 * Backs the custom download chapter list in the reader, where each Chapter item is either a volume
 * header or a chapter row, each with its own holder and layout. Selection lives in five lists:
 * expanded volume ids, selected chapter ids split again into free and paid ids, and checked volume
 * keys. The toggle methods and selectAll update these lists and refresh the list, while
 * convertItem reads them when drawing. Coin totals and select-all work on the chapters snapshot,
 * so snapshotChapters must run after data is set. setUserAccount must run before any priced row is
 * drawn, since the discount is read from it.
 */
package com.garrolin.appread.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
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
import com.garrolin.libservice.server.entity.user.UserAccount;
import com.garrolin.libservice.util.file.FileCacheUtil;

import app.text.StringUtils;

import app.state.ThemeManager;

import crypto.CipherUtil;

import storage.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 阅读页自定义下载---目录适配器
 */
public class CustomAdapter extends BaseMultiAdapter<Chapter, BaseViewHolder> {

    /**
     * Expansion state only: convertItem marks a header's tvState selected when its volume id is
     * here.
     */
    private List<Integer> selectedVolumeIds = new ArrayList<>();//点击展开
    /**
     * Chapter ids are stored as strings; each method here that adds or removes one also adds or
     * removes it in exactly one of freeChapterIds and paidChapterIds, chosen by isPay.
     */
    private List<String> selectedChapterIds = new ArrayList<>();//点击章节选中
    private List<String> freeChapterIds = new ArrayList<>();//点击免费章节选中
    private List<String> paidChapterIds = new ArrayList<>();//点击收费章节选中
    /**
     * Volume ids as strings, e.g. volume 7 as "7", drive the header checkbox; this is separate
     * from selectedVolumeIds, which only tracks expansion.
     */
    private List<String> selectedVolumeKeys = new ArrayList<>();//点击分卷选中
    /**
     * Returned by getMultiItemType from Chapter.isVolume and used to choose the holder.
     */
    public static final int VIEW_TYPE_VOLUME = 0;
    public static final int VIEW_TYPE_CHAPTER = 1;
    private String bookId;
    /**
     * The row whose chapter id equals this is drawn in the page style's button color.
     */
    private int currentChapterId = -1;
    /**
     * Copy of the adapter data filled by snapshotChapters; until then it is empty, so coin totals
     * are 0 and selectAll selects nothing.
     */
    private List<Chapter> chapters;
    private boolean isManga;
    private UserAccount userAccount;
    /**
     * Picked once when the adapter is built; a later night mode switch does not change it here.
     */
    private PageStyle pageStyle = ThemeManager.getInstance().isNightMode() ? PageStyle.BG_NIGHT : PageStyle.BG_WHITE;
    public CustomAdapter(Context context, String bookId, int currentChapterId, boolean isManga) {
        super(context);
        this.bookId = bookId;
        this.chapters = new ArrayList<>();
        this.currentChapterId = currentChapterId;
        this.isManga = isManga;
    }

    /**
     * 计算分卷内未解锁章节需要的书币数
     */
    private int getVolumeCoinCost(int volumeId) {
        // Adds the discounted price of every locked chapter row in the volume, reading the
        // snapshot. Once a locked chapter is found, userAccount must be set and its discount must
        // be a numeric string. A volume with no locked chapters gives 0.
        int coin = 0;
        if (chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                Chapter chapter = chapters.get(i);
                if (!chapter.isVolume() && chapter.isLock() && chapter.getVolumeId() == volumeId) {
                    coin += StringUtils.discountPrice(chapter.getPrice(), Double.parseDouble(userAccount.getDiscount()));
                }
            }
        }
        return coin;
    }
    
    /**
     * 检测章节是否已下载缓存
     */
    private boolean isChapterDownloaded(Chapter chapter) {
        if (!isManga) {
            // 小说章节：检查缓存
            return FileCacheUtil.isChapterCached(chapter, bookId);
        } else {
            // 漫画章节：检查内容是否完整（所有图片是否已下载）
            File cacheFile;
            // Paid chapters are cached per user, so their file name adds the current user id after
            // an underscore; free chapters have one file per chapter.
            if (!chapter.isPay()) {
                cacheFile = new File(StoragePaths.MANGA_CHAPTER_DIR + bookId + File.separator + chapter.getChapterId() + ".acg");
            } else {
                cacheFile = new File(StoragePaths.MANGA_CHAPTER_DIR + bookId + File.separator + chapter.getChapterId() + "_" + UserInfoManager.getInstance().getCmUserId() + ".acg");
            }
            if (!cacheFile.exists()) return false;
            String content = FileCacheUtil.readTextWithIndent(cacheFile);
            if (TextUtils.isEmpty(content)) return true;
            try {
                // The cache holds encrypted text. When it decrypts with the server key to a JSON
                // array of pages, the chapter counts as downloaded only if every page image is
                // found on disk.
                String decrypt = CipherUtil.decrypt(content, ServerConfig.get().getKey());
                if (!TextUtils.isEmpty(decrypt) && decrypt.contains("[")) {
                    List<MangaPage> pages = GsonUtils2.fromJsonArray(decrypt, MangaPage.class);
                    if (pages != null && pages.size() > 0) {
                        for (int j = 0; j < pages.size(); j++) {
                            if (!isImageCached(pages.get(j).getUrl(), chapter.getBookId(), chapter.getChapterId())) {
                                return false;
                            }
                        }
                    }
                }
            } catch (Exception ignore) {}
            return true;
        }
    }

    /**
     * Takes the text after the last slash as the file name and looks for it under the image
     * directory, then book, then chapter; e.g. a url ending in /p/12.jpg maps to
     * bookId/chapterId/12.jpg there. Empty urls and urls without the expected host prefix count as
     * not cached.
     */
    private boolean isImageCached(String url, String bookId, int chapterId) {
        if (TextUtils.isEmpty(url)) return false;
        if (!url.contains("https://img.novel-host.example/files/")) return false;
        int start = url.lastIndexOf("/") + 1;
        try {
            String filename = url.substring(start);
            String imagePath = StoragePaths.MANGA_IMAGE_DIR + bookId + File.separator + chapterId + File.separator + filename;
            return FileCacheUtil.fileExists(imagePath);
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * 设置分卷下所有章节的选中状态
     */
    private void setVolumeChaptersSelected(int volumeId, boolean selected) {
        // Only chapter rows of this volume are touched; the contains checks keep ids from being
        // added twice and keep the free and paid lists in step.
        if (chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                Chapter chapter = chapters.get(i);
                if (!chapter.isVolume() && chapter.getVolumeId() == volumeId) {
                    String id = String.valueOf(chapter.getChapterId());
                    if (selected) {
                        if (!selectedChapterIds.contains(id)) {
                            selectedChapterIds.add(id);
                            if (chapter.isPay()) {
                                paidChapterIds.add(id);
                            } else {
                                freeChapterIds.add(id);
                            }
                        }
                    } else {
                        if (selectedChapterIds.contains(id)) {
                            selectedChapterIds.remove(id);
                            if (chapter.isPay()) {
                                paidChapterIds.remove(id);
                            } else {
                                freeChapterIds.remove(id);
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    protected BaseViewHolder createMultiViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        // Any view type other than VIEW_TYPE_VOLUME gets the chapter row layout.
        if (viewType == VIEW_TYPE_VOLUME) {
            holder = new VolumeHolder(inflateView(R.layout.read_item_custom_volume, parent));
        } else {
            holder = new ChapterHolder(inflateView(R.layout.read_item_custom_chapter, parent));
        }
        return holder;
    }


    /**
     * 点击章节选中
     */
    public void toggleChapterSelection(String chapterId, boolean isPay) {
        // The caller's isPay picks the free or paid list. selectedVolumeKeys is left as is, so a
        // volume's checkbox stays on after one of its chapters is cleared.
        if (selectedChapterIds.contains(chapterId)) {
            selectedChapterIds.remove(chapterId);
            if (isPay) {
                paidChapterIds.remove(chapterId);
            } else {
                freeChapterIds.remove(chapterId);
            }
        } else {
            selectedChapterIds.add(chapterId);
            if (isPay) {
                paidChapterIds.add(chapterId);
            } else {
                freeChapterIds.add(chapterId);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 点击分卷展开
     */
    public void toggleVolumeExpanded(Integer volumeId) {
        // volumeId is an Integer, so remove takes the object form and removes that value, not the
        // element at that index.
        if (selectedVolumeIds.contains(volumeId)) {
            selectedVolumeIds.remove(volumeId);
        } else {
            selectedVolumeIds.add(volumeId);
        }
        //只刷新对应分卷的条目
        for(int i = 0;i<getData().size();i++){
            if (getData().get(i).isVolume()){
                // Only the header row is redrawn; chapter rows under it are not rebound here.
                if (getData().get(i).getVolumeId() == volumeId){
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * 点击分卷选中
     */
    public void toggleVolumeSelection(int volumeId) {
        // Checking or clearing a volume also checks or clears all of its chapter rows in the
        // snapshot.
        if (selectedVolumeKeys.contains(String.valueOf(volumeId))) {
            selectedVolumeKeys.remove(String.valueOf(volumeId));
            setVolumeChaptersSelected(volumeId, false);
        } else {
            selectedVolumeKeys.add(String.valueOf(volumeId));
            setVolumeChaptersSelected(volumeId, true);
        }
        notifyDataSetChanged();
    }


    @Override
    protected void convertItem(BaseViewHolder holder, Chapter item) {
        switch (holder.getItemViewType()) {
            case VIEW_TYPE_VOLUME:
                VolumeHolder volumeHolder = (VolumeHolder) holder;
                volumeHolder.tvTitle.setText(item.getTitle());
                // tvState's selected flag shows expansion, while ivSelect's shows whether the
                // whole volume is checked.
                volumeHolder.tvState.setSelected(selectedVolumeIds.contains(item.getVolumeId()));
                volumeHolder.ivSelect.setSelected(selectedVolumeKeys.contains(String.valueOf(item.getVolumeId()))); 
                ViewGroup.MarginLayoutParams volumeParams = (ViewGroup.MarginLayoutParams) volumeHolder.rlVolume.getLayoutParams();
                // The last row gets a 115dp bottom margin; other rows are set back to 0 because
                // holders are reused.
                volumeParams.bottomMargin = holder.getLayoutPosition() == getData().size() - 1 ? SizeUtils.dp2px(115) : 0;
                volumeHolder.rlVolume.setLayoutParams(volumeParams);
                // 分卷展示未解锁章节所需的书币总数
                int coin = getVolumeCoinCost(item.getVolumeId());
                // For example, a total of 30 shows 30书币 and a total of 0 shows 免费.
                volumeHolder.tvState.setText(coin>0? coin + "书币" : "免费");
                break;
            case VIEW_TYPE_CHAPTER:
                ChapterHolder chapterHolder = (ChapterHolder) holder;
                chapterHolder.tvTitle.setText(item.getChapterName());
                // The divider is hidden under a volume's last chapter.
                chapterHolder.viewLine.setVisibility(item.isVolumeLast() ? View.GONE : View.VISIBLE);
                chapterHolder.ivChapterSelect.setSelected(selectedChapterIds.contains(String.valueOf(item.getChapterId())));
                // Free chapters show 免费; paid ones show 已订 when subscribed, else the discounted
                // price in 书币, which needs userAccount set.
                chapterHolder.tvState.setText(item.isPay() ? item.isSubscribe() ? "已订" : StringUtils.discountPrice(item.getPrice(), Double.parseDouble(userAccount.getDiscount())) + "书币" : "免费");
                ViewGroup.MarginLayoutParams chapterParams = (ViewGroup.MarginLayoutParams) chapterHolder.rlChapter.getLayoutParams();
                chapterParams.bottomMargin = holder.getLayoutPosition() == getData().size() - 1 ? SizeUtils.dp2px(115) : 0;
                chapterHolder.rlChapter.setLayoutParams(chapterParams);
                // Selected marks a chapter that is not on disk or is still locked; for manga this
                // reads and decrypts the cache file during binding.
                chapterHolder.tvTitle.setSelected(!isChapterDownloaded(item) || item.isLock());
               // The chapter being read gets the button color; every other title uses the list
               // text color state list.
               if (item.getChapterId() != currentChapterId) chapterHolder.tvTitle.setTextColor(ContextCompat.getColorStateList(context, pageStyle.getChapterListText()));
               else chapterHolder.tvTitle.setTextColor(context.getResources().getColor(pageStyle.getButtonColor()));
                break;
        }
    }

    /**
     * Copies the current data into chapters. Coin totals, select-all and volume selection read
     * this copy, so call it after new data is set, or they act on old rows.
     */
    public void snapshotChapters(){
        chapters.clear();
        chapters.addAll(getData());
    }

    /**
     * 全选或清空选择
     */
    public void selectAll(boolean select) {
        //点击全选后，记录所有选中的VolumeId和ChapterId
        selectedChapterIds.clear();
        // Clearing first makes selectAll(false) leave nothing selected and keeps selectAll(true)
        // from adding duplicates.
        selectedVolumeKeys.clear();
        freeChapterIds.clear();
        paidChapterIds.clear();
        // Only chapter rows land in freeChapterIds or paidChapterIds here, as with the toggle
        // methods.
        if (chapters.size() > 0) {
            for (int i = 0; i < chapters.size(); i++) {
                Chapter chapter = chapters.get(i);
                if (select) {
                    // Volume headers go only into selectedVolumeKeys; expansion in
                    // selectedVolumeIds is kept.
                    if (chapter.isVolume()) selectedVolumeKeys.add(String.valueOf(chapter.getVolumeId()));
                    else {
                        selectedChapterIds.add(String.valueOf(chapter.getChapterId()));
                        if (chapter.isPay()){
                            paidChapterIds.add(String.valueOf(chapter.getChapterId()));
                        }else {
                            freeChapterIds.add(String.valueOf(chapter.getChapterId()));
                        }
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Views of a volume header row, filled by ButterKnife.bind when the holder is built;
     * ChapterHolder below works the same way.
     */
    public static class VolumeHolder extends BaseViewHolder {

        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_state)
        TextView tvState;
        @BindView(R2.id.iv_select)
        ImageView ivSelect;
        @BindView(R2.id.rl_volume)
        RelativeLayout rlVolume;

        public VolumeHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public static class ChapterHolder extends BaseViewHolder {

        @BindView(R2.id.tv_title)
        TextView tvTitle;
        @BindView(R2.id.tv_state)
        TextView tvState;
        @BindView(R2.id.rl_chapter)
        RelativeLayout rlChapter;
        @BindView(R2.id.view_line)
        View viewLine;
        @BindView(R2.id.iv_chapter_select)
        ImageView ivChapterSelect;
    
        public ChapterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    @Override
    protected int getMultiItemType(int position) {
        // Headers and chapter rows share one Chapter list, and isVolume alone decides the layout.
        Chapter item = getData().get(position);
        return item.isVolume() ? VIEW_TYPE_VOLUME : VIEW_TYPE_CHAPTER;
    }

    /**
     * Forgets the expanded volumes and every selection, before the list is built again.
     */
    public void resetState() {
        // Unlike clearExpandedVolumes, this also drops all selections; neither method redraws the
        // list.
        selectedVolumeIds.clear();
        selectedChapterIds.clear();
        freeChapterIds.clear();
        paidChapterIds.clear();
        selectedVolumeKeys.clear();
    }

    public void clearExpandedVolumes() {
        selectedVolumeIds.clear();
    }

    /**
     * These getters return the live lists, so changes a caller makes also change this adapter's
     * state.
     */
    public List<Chapter> getChapters() {
        return chapters;
    }

    public List<Integer> getSelectedVolumeIds() {
        return selectedVolumeIds;
    }

    public List<String> getSelectedChapterIds() {
        return selectedChapterIds;
    }

    public List<String> getFreeChapterIds() {
        return freeChapterIds;
    }

    public List<String> getPaidChapterIds() {
        return paidChapterIds;
    }

    /**
     * Set this before rows with prices are drawn, since the discount is parsed from it.
     */
    public void setUserAccount(UserAccount userAccount) {
        this.userAccount = userAccount;
    }
}
