package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.DrawerPopupView;
import com.garrolin.appread.R;
import com.garrolin.appread.R2;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.ui.adapter.VolumeMangaAdapter;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.read.Chapter;

import app.state.ThemeManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Side drawer listing a book's chapters grouped by volume, with a sort toggle that is stored in
 * ReadSettings and shared with ChapterMangaDialog.
 */
public class ChapterDrawerDialog extends DrawerPopupView {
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
    /**
     * Each map is keyed by the header Chapter objects built in rebuildChapterList. Lookups pass
     * the header instance taken back from the adapter.
     */
    private Map<Chapter, List<Chapter>> ascendingVolumeMap = new HashMap<>();  // 正序
    private Map<Chapter, List<Chapter>> descendingVolumeMap = new HashMap<>(); // 倒序

    private List<Chapter> chapters = new ArrayList<>();
    /**
     * Copy of chapters in reverse order, built once in the constructor. The list passed in is not
     * changed.
     */
    private List<Chapter> reversedChapters = new ArrayList<>();
    /**
     * Headers in display order for the current sort. The list is cleared and refilled on every
     * rebuild.
     */
    private List<Chapter> volumeHeaders = new ArrayList<>();

    private Chapter currentChapter;
    private OnChapterClickListener clickListener;

    public interface OnChapterClickListener {
        void onChapterClick(Chapter chapter);
        void onChapterDownload(Chapter chapter, int posi);
    }

    /**
     * currentChapter must be non-null: its chapter id is read when the adapter is created and on
     * every rebuild.
     */
    public ChapterDrawerDialog(@NonNull Context context, List<Chapter> chapters, Chapter currentChapter,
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
        // Clears the adapter's expanded-volume state and its rows so a rebuild never stacks onto
        // the previous order.
        adapter.collapseAll();
        adapter.clearData();

        if (isAscending) {
            List<Chapter> tempList = new ArrayList<>();
            Chapter firstChapter = chapters.get(0);
            // The header copies the first chapter's volume id and title, with the flag set to true
            // to mark it as a volume row.
            Chapter temp = new Chapter(firstChapter.getVolumeId(), firstChapter.getTitle(), true);
            volumeHeaders.add(temp);
            for (int i = 0; i < chapters.size(); i++) {
                Chapter chapter = chapters.get(i);
                // Groups only by runs of the same volume id. A volume whose chapters are not next
                // to each other gets one header per run, for example volume ids 1,1,2,1 give three
                // headers.
                if (chapter.getVolumeId() == temp.getVolumeId()) {
                    tempList.add(chapters.get(i));
                } else {
                    ascendingVolumeMap.put(temp, tempList);
                    temp = new Chapter(chapter.getVolumeId(), chapter.getTitle(), true);
                    volumeHeaders.add(temp);
                    tempList = new ArrayList<>();
                    tempList.add(chapter);
                }
                // The last group has no following volume change to close it, so it is stored when
                // the final chapter is reached.
                if (i == chapters.size() - 1) {
                    ascendingVolumeMap.put(temp, tempList);
                }
            }
            for (int i = 0; i < volumeHeaders.size(); i++) {
                adapter.addData(volumeHeaders.get(i));
                // Each header is toggled once here, so every volume starts expanded with its
                // chapters added right below it.
                adapter.toggleVolume(volumeHeaders.get(i).getVolumeId());
                List<Chapter> list = ascendingVolumeMap.get(volumeHeaders.get(i));
                // The contains check stops a group from being added twice when its first chapter
                // is already in the adapter.
                if (list != null && !list.isEmpty() && !adapter.getData().contains(list.get(0))) {
                    adapter.addData(list);
                }
            }
            // The loop does not stop at the first match. If several rows share the current chapter
            // id, the last one is scrolled to the top.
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

    /**
     * isChapterSort() true means ascending order. This sets the button text and builds the list in
     * the matching order.
     */
    private void updateSortState() {
        tvSort.setText(ReadSettings.getInstance().isChapterSort() ? "倒序" : "正序");
        rebuildChapterList(ReadSettings.getInstance().isChapterSort());
    }


    private void bindListeners() {
        adapter.setOnItemClickListener(this::handleItemClick);
        adapter.setOnItemChildClickListener(this::handleItemChildClick);
    }
    private void initViews() {
        // The adapter receives the current chapter id and the book id when it is created.
        adapter = new VolumeMangaAdapter(getContext(), currentChapter.getChapterId(), bookId);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);
        PageStyle pageStyle = ThemeManager.getInstance().isNightMode() ? PageStyle.BG_NIGHT : PageStyle.BG_YELLOW;
        tvTitle.setTextColor(getResources().getColor(pageStyle.getFontColor()));
        // This label is overwritten by updateSortState, which onCreate runs after initViews.
        tvSort.setText(ReadSettings.getInstance().isChapterSort() ? "正序" : "倒序");
        tvTitle.setText(bookName);
        // A finished book shows its total chapter count; a book still in progress shows
        // lastChapter instead.
        tvInfo.setText((isEnd ? "完结 " : "连载至 ") + (isEnd ? " 共" + chapters.size() + "话" : lastChapter));
        if (rvList.getItemAnimator() != null) {
            // Setting the change animation to zero stops rows from flashing when the list is
            // refreshed.
            rvList.getItemAnimator().setChangeDuration(0);
        }
        adapter.addChildClickViewIds(R.id.iv_download);
    }

    private void handleItemClick(BaseQuickAdapter adapter, View view, int position) {
        Chapter chapter = this.adapter.getItem(position);
        if (chapter != null) {
            if (chapter.isVolume()) {
                // The map is chosen by the current sort setting, so it must match the order used
                // in the last rebuild.
                this.adapter.toggleVolume(chapter.getVolumeId());
                List<Chapter> list;
                if (ReadSettings.getInstance().isChapterSort()) {
                    list = ascendingVolumeMap.get(this.adapter.getItem(position));
                } else {
                    list = descendingVolumeMap.get(this.adapter.getItem(position));
                }
                if (list != null && !list.isEmpty()) {
                    // If the volume's first chapter is not in the adapter, the volume is collapsed
                    // and its chapters are inserted after the header. Otherwise they are removed.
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
                // position is the adapter row index, which counts header rows, not a chapter
                // index.
                this.clickListener.onChapterDownload(chapter, position);
            }
            dismiss();
        }
    }

    @Override
    protected int getImplLayoutId() {
        return ThemeManager.getInstance().isNightMode() ? R.layout.read_dialog_chapter_night_land : R.layout.read_dialog_chapter_yellow_land;
    }

    public void refreshAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }
    @OnClick({R2.id.tv_sort, R2.id.iv_title, R2.id.tv_title})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_sort) {  // 排序
            // Flipping the setting here also changes the order the next dialog of either type
            // opens in.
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
    protected void onCreate() {
        super.onCreate();
        // Views must be bound before initViews uses them, and the adapter must exist before
        // listeners are set and the list is built.
        ButterKnife.bind(this);
        initViews();
        bindListeners();
        updateSortState();
    }


}
