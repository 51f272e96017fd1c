package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.ui.adapter.VolumeMangaAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.read.Chapter;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bottom-sheet version of the chapter list. It shares the grouping, sorting and click logic with
 * ChapterDrawerDialog.
 */
public class ChapterMangaDialog extends BaseBottomDialog {
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_info)
    TextView tvInfo;
    @BindView(R2.id.tv_sort)
    TextView tvSort;
    @BindView(R2.id.rvList)
    MyRecyclerView rvList;
    @BindView(R2.id.ll_content)
    LinearLayout llContent;

    private String bookName;
    private String bookId;
    private String lastChapter;
    private boolean isEnd;

    private VolumeMangaAdapter adapter;
    private Map<Chapter, List<Chapter>> ascendingVolumeMap = new HashMap<>();  // 正序
    private Map<Chapter, List<Chapter>> descendingVolumeMap = new HashMap<>(); // 倒序

    private List<Chapter> chapters = new ArrayList<>();
    /**
     * Copy of chapters in reverse order, built once in the constructor.
     */
    private List<Chapter> reversedChapters = new ArrayList<>();
    private List<Chapter> volumeHeaders = new ArrayList<>();

    private Chapter currentChapter;
    private OnChapterClickListener clickListener;

    public interface OnChapterClickListener {
        void onChapterClick(Chapter chapter);
        void onChapterDownload(Chapter chapter, int posi);
    }

    /**
     * currentChapter must be non-null because its chapter id is read in initView and on every
     * rebuild.
     */
    public ChapterMangaDialog(@NonNull Context context, List<Chapter> chapters, Chapter currentChapter,
                              OnChapterClickListener  clickListener, String bookName, String bookId
                                , String lastChapter, boolean isEnd) {
        super(context);
        this.chapters.addAll(chapters);
        this.reversedChapters.addAll(chapters);
        Collections.reverse(reversedChapters);
        this.currentChapter = currentChapter;
        this.clickListener = clickListener;
        this.bookName = bookName;
        this.bookId = bookId;
        this.lastChapter = lastChapter;
        this.isEnd = isEnd;
    }

    // Groups the chapters under one header per volume and scrolls to the current chapter
    private void rebuildChapterList(boolean isAscending) {
        // With no chapters the adapter is left as it was. The get(0) calls below would throw on an
        // empty list.
        if (chapters == null || chapters.isEmpty()) return;

        volumeHeaders.clear();
        ascendingVolumeMap.clear();
        descendingVolumeMap.clear();
        // Clears the adapter's expanded-volume state and rows so the new order starts from
        // nothing.
        adapter.collapseAll();
        adapter.clearData();

        if (isAscending) {
            List<Chapter> tempList = new ArrayList<>();
            Chapter firstChapter = chapters.get(0);
            Chapter temp = new Chapter(firstChapter.getVolumeId(), firstChapter.getTitle(), true);
            volumeHeaders.add(temp);
            for (int i = 0; i < chapters.size(); i++) {
                Chapter chapter = chapters.get(i);
                // Groups only by runs of the same volume id. Separated runs of one volume each get
                // their own header.
                if (chapter.getVolumeId() == temp.getVolumeId()) {
                    tempList.add(chapters.get(i));
                } else {
                    ascendingVolumeMap.put(temp, tempList);
                    temp = new Chapter(chapter.getVolumeId(), chapter.getTitle(), true);
                    volumeHeaders.add(temp);
                    tempList = new ArrayList<>();
                    tempList.add(chapter);
                }
                // The final group is stored here because no later volume change closes it.
                if (i == chapters.size() - 1) {
                    ascendingVolumeMap.put(temp, tempList);
                }
            }
            for (int i = 0; i < volumeHeaders.size(); i++) {
                adapter.addData(volumeHeaders.get(i));
                // Each header is toggled once so every volume starts expanded.
                adapter.toggleVolume(volumeHeaders.get(i).getVolumeId());
                List<Chapter> list = ascendingVolumeMap.get(volumeHeaders.get(i));
                if (list != null && !list.isEmpty() && !adapter.getData().contains(list.get(0))) {
                    adapter.addData(list);
                }
            }
            // There is no break, so the last row matching the current chapter id is the one
            // scrolled to the top.
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getItem(i) != null
                        && adapter.getItem(i).getChapterId() == this.currentChapter.getChapterId()) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(i, 0);
                }
            }
        } else {
            List<Chapter> tempList = new ArrayList<>();
            Chapter firstChapter = reversedChapters.get(0);
            Chapter temp = new Chapter(firstChapter.getVolumeId(), firstChapter.getTitle(), true);
            volumeHeaders.add(temp);
            for (int i = 0; i < reversedChapters.size(); i++) {
                Chapter chapter = reversedChapters.get(i);
                if (chapter.getVolumeId() == temp.getVolumeId()) {
                    tempList.add(reversedChapters.get(i));
                } else {
                    descendingVolumeMap.put(temp, tempList);
                    temp = new Chapter(chapter.getVolumeId(), chapter.getTitle(), true);
                    volumeHeaders.add(temp);
                    tempList = new ArrayList<>();
                    tempList.add(chapter);
                }
                if (i == reversedChapters.size() - 1) {
                    descendingVolumeMap.put(temp, tempList);
                }
            }
            for (int i = 0; i < volumeHeaders.size(); i++) {
                adapter.addData(volumeHeaders.get(i));
                adapter.toggleVolume(volumeHeaders.get(i).getVolumeId());
                List<Chapter> list = descendingVolumeMap.get(volumeHeaders.get(i));
                if (list != null && !list.isEmpty() && !adapter.getData().contains(list.get(0))) {
                    adapter.addData(list);
                }
            }
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getItem(i) != null
                        && adapter.getItem(i).getChapterId() == this.currentChapter.getChapterId()) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(i, 0);
                }
            }
        }
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        Chapter chapter = this.adapter.getItem(position);
        if (chapter != null) {
            if (chapter.isVolume()) {
                this.adapter.toggleVolume(chapter.getVolumeId());
                List<Chapter> list;
                if (ReadSettings.getInstance().isChapterSort()) {
                    // isChapterSort() true selects the ascending map. It must match the order of
                    // the last rebuild.
                    list = ascendingVolumeMap.get(this.adapter.getItem(position));
                } else {
                    list = descendingVolumeMap.get(this.adapter.getItem(position));
                }
                if (list != null && !list.isEmpty()) {
                    // If the volume's first chapter is absent, the chapters are inserted after the
                    // header. Otherwise they are collapsed.
                    if (!this.adapter.getData().contains(list.get(0))) {
                        this.adapter.addData(position + 1, list);
                    } else {
                        this.adapter.collapseChapters(position + 1, list);
                    }
                }
            } else {
                if (this.clickListener != null) {
                    this.clickListener.onChapterClick(this.adapter.getItem(position));
                }
                dismiss();
            }
        }
    }

    private void handleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        Chapter chapter = this.adapter.getItem(position);
        if (view.getId() == R.id.iv_download) {
            if (this.clickListener != null) {
                // position counts header rows as well as chapter rows.
                this.clickListener.onChapterDownload(chapter, position);
            }
            dismiss();
        }
    }

    @Override
    public void initListener() {
        // Runs after initView, so this text replaces the opposite label set there.
        tvSort.setText(ReadSettings.getInstance().isChapterSort() ? "倒序" : "正序");
        rebuildChapterList(ReadSettings.getInstance().isChapterSort());
    }

    @Override
    public void initData() {
        // The adapter is created in initView, so this must run after it.
        adapter.setOnItemClickListener(this::handleItemClick);
        adapter.setOnItemChildClickListener(this::handleItemChildClick);
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams layoutParams = llContent.getLayoutParams();
        // The content height is a fixed share of the screen height. For example, a 1404 px screen
        // gives 1404*519/702 = 1038 px, computed in integer arithmetic.
        layoutParams.height = ScreenUtils.getScreenHeight() * 519 / 702;
        llContent.setLayoutParams(layoutParams);
        adapter = new VolumeMangaAdapter(getContext(), currentChapter.getChapterId(), bookId);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        PageStyle pageStyle = ThemeManager.getInstance().isNightMode() ? PageStyle.BG_NIGHT : PageStyle.BG_YELLOW;
        tvTitle.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        tvSort.setText(ReadSettings.getInstance().isChapterSort() ? "正序" : "倒序");
        tvTitle.setText(bookName);
        // A finished book shows its chapter count; otherwise lastChapter is shown.
        tvInfo.setText((isEnd ? "完结 " : "连载至 ") + (isEnd ? " 共" + chapters.size() + "话" : lastChapter));
        if (rvList.getItemAnimator() != null) {
            // Setting the change animation to zero stops rows from flashing when the list is
            // refreshed.
            rvList.getItemAnimator().setChangeDuration(0);
        }
        adapter.addChildClickViewIds(R.id.iv_download);
    }

    public void refreshAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }
    @OnClick({R2.id.tv_sort, R2.id.iv_title, R2.id.tv_title})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_sort) {  // 排序
            // The toggle is stored in ReadSettings, so it is shared with ChapterDrawerDialog.
            ReadSettings.getInstance().setChapterSort(!ReadSettings.getInstance().isChapterSort());
            rebuildChapterList(ReadSettings.getInstance().isChapterSort());
            tvSort.setText(ReadSettings.getInstance().isChapterSort() ? "倒序" : "正序");
        } else if (id == R.id.tv_title || id == R.id.iv_title) {
            ARouter.getInstance().build("/read/novel")
                    .withString("novel_id", bookId)
                    .withString("page_from", "阅读器")
                    .withString("title_from", "阅读器阅读详情")
                    .navigation();
            dismiss();
        }
    }


    @Override
    public int getLayoutId() {
        return ThemeManager.getInstance().isNightMode() ? R.layout.read_dialog_chapter_night : R.layout.read_dialog_chapter_yellow;
    }
}
