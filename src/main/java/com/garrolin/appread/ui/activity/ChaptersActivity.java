/*
 * Shows a book's chapter list grouped under volume headers that expand and collapse, in ascending
 * or descending order. The presenter delivers chapters to onChapters, which keeps them in
 * ascChapters and in a reversed copy, descChapters. sortChapters then rebuilds the headers, the
 * per-volume maps and the adapter rows from whichever order the saved sort setting picks. Tapping
 * a header inserts or removes its chapters using the map for the current order. Tapping a chapter
 * opens the reader and closes this screen, and the download icon asks the presenter to fetch that
 * chapter.
 */
package com.garrolin.appread.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appread.R;
import com.garrolin.appread.manager.ReadSettings;
import com.garrolin.appread.ui.adapter.ChapterAdapter;
import com.garrolin.appread.ui.contract.ChaptersContract;
import com.garrolin.appread.ui.presenter.ChaptersPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.helper.manager.AuthorWordManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.helper.manager.NovelDrawManager;
import com.garrolin.libservice.server.entity.read.Chapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.util2.ToastUtils;

@Route(path = "/read/chapters")
public class ChaptersActivity extends BasePresenterActivity<ChaptersPresenter> implements ChaptersContract.IView {
    @BindView(R.id.barView)
    BarView barView;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @Autowired(name = "bookId")
    String bookId;
    @Autowired(name = "bookName")
    String bookName;
    @Autowired(name = "current")
    int currentChapterId;
    @Autowired(name = "onShelf")
    boolean onShelf;
    @Autowired(name = "isLocal")
    boolean isLocal;
    // 是否限免
    @Autowired(name = "isLimit")
    boolean isLimit;
    // 是否会员免费
    @Autowired(name = "isMember")
    boolean isMember;
    // 是否全本订阅
    @Autowired(name = "subscribeAll")
    boolean subscribeAll;
    private ChapterAdapter chapterAdapter;
    /**
     * 分卷进行存储
     */
    private Map<Chapter, List<Chapter>> ascVolumeMap;
    /**
     * Both maps are keyed by header Chapter objects created in sortChapters; those same instances
     * are added to the adapter, so getItem on a header row yields its key.
     */
    private Map<Chapter, List<Chapter>> descVolumeMap;
    private List<Chapter> ascChapters;
    private List<Chapter> descChapters;
    /**
     * 存放所有分卷
     */
    private List<Chapter> volumeChapters;

    @Override
    protected int getLayoutId() {
        return R.layout.read_activity_chapters;
    }

    @Override
    protected void initData() {
        super.initData();
        // The row and child-click listeners read chapterAdapter, so initViews must have created it
        // before this runs.
        chapterAdapter.setOnItemClickListener((adapter, view, position) -> onChapterItemClick(adapter, view, position));
        chapterAdapter.setOnItemChildClickListener((adapter, view, position) -> onChapterChildClick(adapter, view, position));

        barView.setRightTextListener(this::onSortClick);
        mFreshView.setOnRefreshListener(this::onRefresh);
    }

    /**
     * 目录选项点击
     */
    private void onChapterItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Chapter taps are refused with a toast unless isLocal is true.
        if (!isLocal) {
            ToastUtils.show("书籍已下架");
            return;
        }
        Chapter chapter = chapterAdapter.getItem(position);
        if (chapter != null) {
            // Illustrations and author words for the book are requested on every accepted tap, for
            // headers and chapters alike.
            NovelDrawManager.getInstance().loadDrawsByNovel(bookId);
            AuthorWordManager.getInstance().loadWordsByNovel(bookId);
            if (chapter.isVolume()) {
                chapterAdapter.toggleVolume(chapter.getVolumeId());
                List<Chapter> list;
                // The map must match the order the rows were built in; both are driven by the same
                // ReadSettings sort flag.
                if (ReadSettings.getInstance().isChapterSort()) {
                    list = ascVolumeMap.get(chapterAdapter.getItem(position));
                } else {
                    list = descVolumeMap.get(chapterAdapter.getItem(position));
                }
                if (list != null && !list.isEmpty()) {
                    // The presence of the volume's first chapter decides the action. For a header
                    // at row 3 with five chapters, the first tap inserts them at rows 4 to 8, and
                    // the next tap removes them.
                    if (!chapterAdapter.getData().contains(list.get(0))) {
                        chapterAdapter.addData(position + 1, list);
                    } else {
                        chapterAdapter.removeItems(position + 1, list);
                    }
                }
            } else {
                // The chosen Chapter goes to the reader as a Serializable extra along with the
                // book flags, and this screen then finishes.
                ARouter.getInstance()
                        .build("/read/read")
                        .withString("bookId", bookId)
                        .withSerializable("chapter", chapter)
                        .withBoolean("isLocal", isLocal)
                        .withString("bookName", bookName)
                        .withBoolean("onShelf", onShelf)
                        .withBoolean("subscribeAll", subscribeAll)
                        .navigation();
                finish();
            }
        }
    }

    /**
     * 目录子选项点击
     */
    private void onChapterChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_download) {
            // The limited-free check comes first; the member-free block applies only when the
            // current user is also a member.
            if (isLimit) {
                ToastUtils.show("限免书籍暂不支持下载");
                return;
            }
            if (isMember && UserInfoManager.getInstance().isMember()) {
                ToastUtils.show("畅读书籍暂不支持下载");
                return;
            }
            // Only the tapped chapter's id is sent; onDownload refreshes the rows when the
            // presenter reports completion.
            getPresenter().downloadChapters(String.valueOf(chapterAdapter.getItem(position).getChapterId()), bookId, chapterAdapter.getItem(position).isPay());
        }
    }

    /**
     * 对目录排序进行正序或者倒叙的排序
     */
    private void onSortClick(View view) {
        // The stored flag is flipped before rebuilding, so the rebuild and the label both read the
        // new value.
        ReadSettings.getInstance().setChapterSort(!ReadSettings.getInstance().isChapterSort());
        sortChapters(ReadSettings.getInstance().isChapterSort());
        // The label reads 倒序 while ascending order is on and 正序 otherwise, the same rule
        // initListeners uses.
        barView.setRightText(ReadSettings.getInstance().isChapterSort() ? "倒序" : "正序");
    }

    /**
     * 使用Map集合进行顺序或倒叙的菜单栏的展示
     *
     * @param isAsc 是否为顺序排列
     */
    private void sortChapters(boolean isAsc) {
        // Nothing happens until chapters have loaded. Otherwise every derived structure and all
        // adapter rows are cleared before the rebuild.
        if (ascChapters != null && !ascChapters.isEmpty()) {
            volumeChapters.clear();
            ascVolumeMap.clear();
            descVolumeMap.clear();
            chapterAdapter.clearExpandedVolumes();
            chapterAdapter.clearItems();
            if (isAsc) {
                List<Chapter> chapters = new ArrayList<>();
                Chapter volume = ascChapters.get(0);
                Chapter newVolume = new Chapter(volume.getVolumeId(), volume.getTitle(), true);
                volumeChapters.add(newVolume);
                // Consecutive chapters are grouped by volumeId, and a new header is started
                // whenever the id changes from the current header's id, taking the id and title
                // from the first chapter of that run. With volume ids 1,1,2,2,2, this gives header
                // V1 with [c1,c2] and header V2 with [c3,c4,c5]. A volume whose chapters are not
                // adjacent gets one header per run.
                for (int i = 0; i < ascChapters.size(); i++) {
                    Chapter chapter = ascChapters.get(i); // chapterList中的一个子目录
                    if (chapter.getVolumeId() == newVolume.getVolumeId()) { // 如果新的目录分类id和子目录的id一致，则此子目录属于本分类
                        chapters.add(ascChapters.get(i));
                    } else {
                        ascVolumeMap.put(newVolume, chapters); //把分类和子目录加入map
                        newVolume = new Chapter(chapter.getVolumeId(), chapter.getTitle(), true); // 更改当前分类id和标题title
                        volumeChapters.add(newVolume); // 将新的分类加入list中
                        chapters = new ArrayList<>(); // 新建子目录列表，用于新的分类
                        chapters.add(chapter); //添加子目录
                    }
                    // The last run never reaches the else branch, so it is stored here. With a
                    // single chapter, this check alone stores it.
                    if (i == ascChapters.size() - 1) { //最后一章的分类
                        ascVolumeMap.put(newVolume, chapters);
                    }
                }
                // Each header is added and followed immediately by its chapters, so rows read
                // header, chapters, header, chapters. The contains check stops a run whose first
                // chapter is already present from being added twice.
                for (int i = 0; i < volumeChapters.size(); i++) {
                    chapterAdapter.addData(volumeChapters.get(i));
                    chapterAdapter.toggleVolume(volumeChapters.get(i).getVolumeId()); //处理分类的收起展开
                    //根据分类对章节进行添加
                    List<Chapter> chapterList = ascVolumeMap.get(volumeChapters.get(i));
                    if (chapterList != null && !chapterList.isEmpty()) {
                        if (!chapterAdapter.getData().contains(chapterList.get(0))) {
                            chapterAdapter.addData(chapterList);
                        }
                    }
                }
                for (int i = 0; i < chapterAdapter.getData().size(); i++) {
                    if (chapterAdapter.getItem(i) != null && chapterAdapter.getItem(i).getChapterId() == currentChapterId) {
                        int finalI = i;
                        // The scroll is posted 50 ms later so it runs after this rebuild returns.
                        // When the current chapter sits at row 1, directly under the first header,
                        // it scrolls to row 0 so that header stays in view.
                        barView.postDelayed(() -> scrollAscToPosition(finalI), 50);
                    }
                }
            } else {
                // This branch mirrors the ascending one over the reversed list, so volumes appear
                // last first and each run's chapters are also reversed.
                List<Chapter> chapters = new ArrayList<>();
                Chapter volume = descChapters.get(0);
                Chapter newVolume = new Chapter(volume.getVolumeId(), volume.getTitle(), true);
                volumeChapters.add(newVolume);
                for (int i = 0; i < descChapters.size(); i++) {
                    Chapter chapter = descChapters.get(i); // chapterList中的一个子目录
                    if (chapter.getVolumeId() == newVolume.getVolumeId()) { // 如果新的目录分类id和子目录的id一致，则此子目录属于本分类
                        chapters.add(descChapters.get(i));
                    } else {
                        descVolumeMap.put(newVolume, chapters); //把分类和子目录加入map
                        newVolume = new Chapter(chapter.getVolumeId(), chapter.getTitle(), true); // 更改当前分类id和标题title
                        volumeChapters.add(newVolume); // 将新的分类加入list中
                        chapters = new ArrayList<>(); // 新建子目录列表，用于新的分类
                        chapters.add(chapter); //添加子目录
                    }
                    if (i == descChapters.size() - 1) { //最后一章的分类
                        descVolumeMap.put(newVolume, chapters);
                    }
                }
                for (int i = 0; i < volumeChapters.size(); i++) {
                    chapterAdapter.addData(volumeChapters.get(i));
                    chapterAdapter.toggleVolume(volumeChapters.get(i).getVolumeId()); //处理分类的收起展开
                    //根据分类对章节进行添加
                    List<Chapter> chapterList = descVolumeMap.get(volumeChapters.get(i));
                    if (chapterList != null && !chapterList.isEmpty()) {
                        if (!chapterAdapter.getData().contains(chapterList.get(0))) {
                            chapterAdapter.addData(chapterList);
                        }
                    }
                }
                for (int i = 0; i < chapterAdapter.getData().size(); i++) {
                    if (chapterAdapter.getItem(i) != null && chapterAdapter.getItem(i).getChapterId() == currentChapterId) {
                        int finalI = i;
                        barView.postDelayed(() -> scrollDescToPosition(finalI), 50);
                    }
                }
            }
        }
    }

    @Override
    protected void initViews() {
        // The adapter gets the current chapter id and book id at construction, and the download
        // icon is registered as a clickable child view.
        chapterAdapter = new ChapterAdapter(this, currentChapterId, bookId);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(chapterAdapter);
        chapterAdapter.addChildClickViewIds(R.id.iv_download);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        barView.setTitle(bookName);
        barView.setRightText(ReadSettings.getInstance().isChapterSort() ? "倒序" : "正序");
        // The maps and lists are created before loadChapters because onChapters and sortChapters
        // assume they are non-null.
        ascVolumeMap = new HashMap<>();
        descVolumeMap = new HashMap<>();
        ascChapters = new ArrayList<>();
        descChapters = new ArrayList<>();
        volumeChapters = new ArrayList<>();
        // The same "1" and bookId call is made on pull-to-refresh.
        getPresenter().loadChapters("1", bookId);
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onChapters(ArrayList<Chapter> list) {
        // The list is emptied before the rebuild. ascChapters and descChapters hold the same
        // Chapter objects; only their order differs.
        chapterAdapter.setList(new ArrayList<>());
        // Stopping the refresh here ends both the first load and any pull-to-refresh that
        // onRefresh started.
        mFreshView.stopRefreshing();
        ascChapters.clear();
        descChapters.clear();
        ascChapters.addAll(list);
        descChapters.addAll(list);
        Collections.reverse(descChapters);
        sortChapters(ReadSettings.getInstance().isChapterSort());
    }

    /**
     * 滚动到当前章节位置
     */
    private void scrollAscToPosition(int position) {
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(position == 1 ? 0 : position, 0);
    }

    /**
     * 滚动到当前章节位置
     */
    private void scrollDescToPosition(int position) {
        ((LinearLayoutManager) rvList.getLayoutManager()).scrollToPositionWithOffset(position == 1 ? 0 : position, 0);
    }

    /**
     * 刷新
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Reloads through the presenter; the result arrives again in onChapters, which rebuilds
        // the list in the saved order.
        getPresenter().loadChapters("1", bookId);
    }

    @Override
    public void onChaptersError(Throwable throwable) {

    }

    @Override
    public void onChaptersEmpty() {

    }

    @Override
    public void onDownload() {
        // A full rebind lets each row reflect the downloaded state after the presenter finishes.
        chapterAdapter.notifyDataSetChanged();
    }
}
