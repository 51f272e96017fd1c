/*
 * Dialog that lists a book's chapters grouped under volume header rows, in ascending or descending
 * order taken from ReadSettings. The constructor keeps a copy of the chapter list and a reversed
 * copy; initView creates the adapter, initData builds the rows through refreshList, and
 * initListener wires row taps, so initView must run before the other two. refreshList splits the
 * chosen list into runs of chapters sharing a volume id, each keyed by a header copy in
 * ascVolumeMap or descVolumeMap, and header taps use that map to expand or collapse the run.
 * Chapter and download taps go to the caller's OnChapterClickListener.
 */
package com.garrolin.appread.ui.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ScreenUtils;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.server.entity.reading.PageStyle;
import com.garrolin.appread.ui.adapter.VolumeAdapter;
import com.garrolin.libbase.base.dialog.BaseBottomDialog;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.server.entity.read.Chapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChapterDialog extends BaseBottomDialog {
    @BindView(6880)
    TextView tvTitle;
    @BindView(6747)
    TextView tvInfo;

    @BindView(6859)
    TextView tvSort;
    private Map<Chapter, List<Chapter>> ascVolumeMap = new HashMap<>(); // 正序卷章节列表
    /**
     * Same header-to-chapters mapping as ascVolumeMap, built from the reversed list; after a
     * refresh only the map for the current order is filled.
     */
    private Map<Chapter, List<Chapter>> descVolumeMap = new HashMap<>();
    private List<Chapter> chapters = new ArrayList<>();
    private List<Chapter> reversedChapters = new ArrayList<>();
    /**
     * Header rows in display order, rebuilt on each refresh; each is a key in whichever map was
     * filled.
     */
    private List<Chapter> volumes = new ArrayList<>();
    @BindView(6518)
    MyRecyclerView rvList;
    @BindView(6206)
    LinearLayout llContent;

    private VolumeAdapter adapter;
    private Chapter currentChapter;
    private OnChapterClickListener clickListener;
    private String bookName;
    private String bookId;
    private String lastChapter;
    private boolean isEnd;

    public ChapterDialog(@NonNull Context context, List<Chapter> chapters, Chapter currentChapter, OnChapterClickListener clickListener, String bookName, String bookId, String lastChapter, boolean isEnd) {
        super(context);
        // Both lists are copies of the caller's list, so adding to or removing from it later does
        // not change them; a null list makes addAll throw a NullPointerException.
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

    @Override
    public int getLayoutId() {
        // The layout comes from the current page style, so the dialog follows the reading theme.
        return ReadSettings.getInstance().getBgStyle().getChapterDialog();
    }

    public void notifyAdapter() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @OnClick({6859, 6157, 6880})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_sort) { // 正序倒序切换
            // Flips the stored order first, so the rebuild and the label both read the new value;
            // the label names the other order, the one the next tap switches to.
            ReadSettings.getInstance().setChapterSort(!ReadSettings.getInstance().isChapterSort());
            refreshList(ReadSettings.getInstance().isChapterSort());
            tvSort.setText(ReadSettings.getInstance().isChapterSort() ? "倒序" : "正序");
        } else if (id == R.id.tv_title || id == R.id.iv_title) {
            ARouter.getInstance()
                    .build("/read/novel")
                    .withString("novel_id", bookId)
                    .withString("page_from", "阅读器")
                    .withString("title_from", "阅读器阅读详情")
                    .navigation();
            dismiss();
        }
    }

    private void refreshList(boolean isAsc) {
        // With no chapters it returns before clearing, so existing rows stay as they are.
        if (chapters == null || chapters.isEmpty()) return;
        volumes.clear();
        ascVolumeMap.clear();
        descVolumeMap.clear();
        adapter.collapseAll();
        adapter.clearItems();
        if (isAsc) {
            List<Chapter> list = new ArrayList<>();
            // Grouping walks the list once: a new header starts whenever the volume id differs
            // from the current header's, and the finished run is stored under the previous header.
            // For volume ids 1,1,2 this gives headers V1 and V2, with V1 holding the first two
            // chapters and V2 the third; a volume id that comes back after another volume gets a
            // second header.
            Chapter chapter = chapters.get(0);
            // The header is a new object carrying the first chapter's volume id and title, so the
            // chapter itself still appears as its own row.
            Chapter chapterCopy = new Chapter(chapter.getVolumeId(), chapter.getTitle(), true);
            volumes.add(chapterCopy);
            for (int i = 0; i < chapters.size(); i++) {
                //循环章节
                Chapter item = chapters.get(i);
                //如果章节所属的卷等于chapterCopy
                if (item.getVolumeId() == chapterCopy.getVolumeId()) {
                    list.add(chapters.get(i));
                } else {
                    //否则
                    //将list 放入map
                    ascVolumeMap.put(chapterCopy, list);
                    //重置卷
                    chapterCopy = new Chapter(item.getVolumeId(), item.getTitle(), true);
                    //添加卷列表
                    volumes.add(chapterCopy);
                    //重置list
                    list = new ArrayList<>();
                    //将当前章节放入list
                    list.add(item);
                }
                //如果已经到达最后一个元素
                if (i == chapters.size() - 1) {
                    ascVolumeMap.put(chapterCopy, list);
                }
            }
            for (int i = 0; i < volumes.size(); i++) {
                // Each header is followed by its chapters, which are appended only if the run's
                // first chapter is not already in the data.
                adapter.addData(volumes.get(i));
                adapter.toggleVolume(volumes.get(i).getVolumeId());
                List<Chapter> children = ascVolumeMap.get(volumes.get(i));
                if (children != null && !children.isEmpty()) {
                    if (!adapter.getData().contains(children.get(0))) {
                        adapter.addData(children);
                    }
                }
            }
            for (int i = 0; i < adapter.getData().size(); i++) {
                // Scans every row for the current chapter's id and scrolls that row to the top;
                // the scan does not stop at a match, so with several matches the last one sets the
                // position.
                if (adapter.getItem(i) != null && adapter.getItem(i).getChapterId() == currentChapter.getChapterId()) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(i, 0);
                }
            }
        } else {
            List<Chapter> list = new ArrayList<>();
            // Same grouping over the reversed list, so headers and chapters come out descending:
            // for volume ids 1,1,2 the headers are V2 then V1, and V1 holds the second chapter
            // before the first.
            Chapter chapter = reversedChapters.get(0);
            Chapter chapterCopy = new Chapter(chapter.getVolumeId(), chapter.getTitle(), true);
            volumes.add(chapterCopy);
            for (int i = 0; i < reversedChapters.size(); i++) {
                Chapter item = reversedChapters.get(i);
                if (item.getVolumeId() == chapterCopy.getVolumeId()) {
                    list.add(reversedChapters.get(i));
                } else {
                    descVolumeMap.put(chapterCopy, list);
                    chapterCopy = new Chapter(item.getVolumeId(), item.getTitle(), true);
                    volumes.add(chapterCopy);
                    list = new ArrayList<>();
                    list.add(item);
                }
                if (i == reversedChapters.size() - 1) {
                    descVolumeMap.put(chapterCopy, list);
                }
            }
            for (int i = 0; i < volumes.size(); i++) {
                adapter.addData(volumes.get(i));
                adapter.toggleVolume(volumes.get(i).getVolumeId());
                List<Chapter> children = descVolumeMap.get(volumes.get(i));
                if (children != null && !children.isEmpty()) {
                    if (!adapter.getData().contains(children.get(0))) {
                        adapter.addData(children);
                    }
                }
            }
            for (int i = 0; i < adapter.getData().size(); i++) {
                if (adapter.getItem(i) != null && adapter.getItem(i).getChapterId() == currentChapter.getChapterId()) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) rvList.getLayoutManager();
                    layoutManager.scrollToPositionWithOffset(i, 0);
                }
            }
        }
    }

    @Override
    public void initData() {
        tvSort.setText(ReadSettings.getInstance().isChapterSort() ? "倒序" : "正序");
        refreshList(ReadSettings.getInstance().isChapterSort());
    }

    @Override
    public void initListener() {
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Chapter item = this.adapter.getItem(position);
            if (item != null) {
                // A header tap looks up its run in the map for the current order, keyed by the
                // header object itself; the run is inserted right after the header if its first
                // chapter is absent, otherwise removed, so the same tap expands and collapses.
                // This needs the stored order to match the one refreshList last used, since the
                // other map is empty.
                if (item.isVolume()) {
                    this.adapter.toggleVolume(item.getVolumeId());
                    List<Chapter> children;
                    if (ReadSettings.getInstance().isChapterSort()) {
                        children = ascVolumeMap.get(this.adapter.getItem(position));
                    } else {
                        children = descVolumeMap.get(this.adapter.getItem(position));
                    }
                    if (children != null && !children.isEmpty()) {
                        if (!this.adapter.getData().contains(children.get(0))) {
                            this.adapter.addData(position + 1, children);
                        } else {
                            this.adapter.removeItems(position + 1, children);
                        }
                    }
                } else {
                    if (clickListener != null) {
                        clickListener.onChapterClick(this.adapter.getItem(position));
                    }
                    // A non-header row is a chapter: the listener is told, and the dialog closes
                    // even when no listener was given.
                    dismiss();
                }
            }
        });
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            Chapter item = this.adapter.getItem(position);
            if (view.getId() == R.id.iv_download){
                if (clickListener != null){
                    // The position passed on is the adapter row, which counts header rows too, not
                    // the chapter's index in the chapter list.
                    clickListener.onChapterDownload(item,position);
                }
            }
        });
    }

    @Override
    public void initView() {
        ViewGroup.LayoutParams params = llContent.getLayoutParams();
        // Integer math multiplies first: a 1404-pixel screen gives 1404 * 519 / 702 = 1038.
        params.height = ScreenUtils.getScreenHeight() * 519 / 702;
        llContent.setLayoutParams(params);
        // currentChapter must be non-null here.
        adapter = new VolumeAdapter(getContext(), currentChapter.getChapterId(), bookId);
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(adapter);
        PageStyle bgStyle = ReadSettings.getInstance().getBgStyle();
        tvTitle.setTextColor(getResources().getColor(bgStyle.getFontColor()));
        tvSort.setText(ReadSettings.getInstance().isChapterSort() ? "正序" : "倒序");
        tvTitle.setText(bookName);
        // A finished book with 120 chapters shows 完结 followed by two spaces and 共120章; an ongoing
        // one shows lastChapter after 连载至.
        tvInfo.setText((isEnd ? "完结 " : "连载至 ") + (isEnd ? " 共" + chapters.size() + "章" : lastChapter));
        // A zero change duration makes changed rows redraw in place without the default
        // cross-fade.
        if (rvList.getItemAnimator() != null)
            rvList.getItemAnimator().setChangeDuration(0L);
        // Only registered child ids reach the child click listener set in initListener.
        adapter.addChildClickViewIds(R.id.iv_download);
    }

    /**
     * onChapterClick is followed by the dialog closing, while onChapterDownload leaves it open.
     */
    public interface OnChapterClickListener {
        void onChapterClick(Chapter chapter);
        void onChapterDownload(Chapter chapter, int position);
    }
}
