/*
 * Shows the user's reading history as a paged list in which each row can be opened, deleted or
 * acted on through its option button. Loading goes through the presenter with the inherited page
 * counter: page 1 replaces the list, later pages are merged and appended, and a page shorter than
 * 15 ends load-more. Deleting passes through a confirmation dialog whose DeleteConfirmListener
 * calls the presenter, which reports back through onDelete or onDeleteError; adding to the shelf
 * reports through onAddShell or onAddShellError. Event-bus messages with code 40 update the
 * chapter shown for a book already in the list.
 */
package com.garrolin.appuser.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.codes.CodedValue;

import analytics.UmengEvents;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.component.HistoryEmptyHeader;
import com.garrolin.appuser.server.entity.ReadHistory;
import com.garrolin.appuser.ui.adapter.ReadRecordAdapter;
import com.garrolin.appuser.ui.contract.HistoryContract;
import com.garrolin.appuser.ui.presenter.HistoryPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.common.CommonBottomDialog;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.helper.manager.AuthorWordManager;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.helper.manager.NovelDrawManager;
import com.garrolin.libservice.server.entity.read.Chapter;
import com.garrolin.libservice.server.event.SyncHistoryEvent;

import java.util.ArrayList;
import java.util.List;

import dialog.DialogHelper;

import reading.ReadHistoryMerger;

import app.util2.ChapterNavigator;
import app.util2.ToastUtils;

/**
 * @Desc 最近阅读记录
 */
@Route(path = "/user/history")
public class HistoryActivity extends BasePresenterActivity<HistoryPresenter> implements HistoryContract.IView {

    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.stateView)
    StateView stateView;

    private ReadRecordAdapter recordAdapter;
    private HistoryEmptyHeader emptyHeader;
    /**
     * Book ids with an add-to-shelf request in flight; an id is removed when either result
     * callback arrives, which blocks duplicate requests for the same book.
     */
    private List<String> addingBookIds = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_history;
    }

    @Override
    protected void initCommon() {
        super.initCommon();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // page 为基类维护的当前页码
        getPresenter().loadHistory(page);
    }

    @Override
    protected void initData() {
        super.initData();
        recordAdapter.setOnItemClickListener(this::onRecordClick);
        recordAdapter.setOnItemLongClickListener(this::onRecordLongClick);
        recordAdapter.setOnItemChildClickListener(this::onRecordChildClick);
        mFreshView.setOnRefreshListener(this::onRefreshRecords);
        recordAdapter.getLoadMoreModule().setOnLoadMoreListener(this::onLoadMoreRecords);
    }

    @Override
    protected void initViews() {
        recordAdapter = new ReadRecordAdapter(this);
        emptyHeader = new HistoryEmptyHeader(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(recordAdapter);
        // Registers tv_option so its clicks reach onRecordChildClick rather than the row click
        // handler.
        recordAdapter.addChildClickViewIds(R.id.tv_option);
    }

    @Override
    protected boolean isEventBusEnabled() {
        // Opts in to the base class's event delivery so onEventMessage receives messages.
        return true;
    }

    @Override
    protected void onEventMessage(CodedValue codedValue) {
        super.onEventMessage(codedValue);
        // Only code 40 carrying a SyncHistoryEvent is handled; book ids are compared as strings,
        // so row book id 123 matches event id "123", and only the first matching row is updated
        // and redrawn.
        if (codedValue.getCode() == 40 && codedValue.getValue() instanceof SyncHistoryEvent) {
            SyncHistoryEvent event = (SyncHistoryEvent) codedValue.getValue();
            if (recordAdapter.getData().size() > 0) {
                for (int i = 0; i < recordAdapter.getData().size(); i++) {
                    if (TextUtils.equals(String.valueOf(recordAdapter.getData().get(i).getBookId()), event.getBookId())) {
                        recordAdapter.getData().get(i).setReadChapterId(event.getChapterId());
                        recordAdapter.getData().get(i).setReadChapterName(event.getChapterName());
                        recordAdapter.notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    private void onRecordClick(BaseQuickAdapter adapter, View v, int position) {
        // Manga records open the manga detail route and others the novel reader, both with the
        // book id as a string.
        String readType = recordAdapter.getItem(position).isManga() ? "/read/manga/detail" : "/read/novel";
        ARouter.getInstance().build(readType)
                .withString("novel_id", String.valueOf(recordAdapter.getItem(position).getBookId()))
                .withString("page_from", "阅读记录")
                .withString("title_from", "阅读记录")
                .navigation();
    }

    private boolean onRecordLongClick(BaseQuickAdapter adapter, View v, int position) {
        ReadHistory history = recordAdapter.getItem(position);
        DialogHelper.show(this, new CommonBottomDialog(this, "确认删除该记录吗？", "删除", "取消",
                new DeleteConfirmListener(this, history, position)));
        // Returning true consumes the long press so no row click follows it.
        return true;
    }

    private void onRecordChildClick(BaseQuickAdapter adapter, View v, int position) {
        ReadHistory history = recordAdapter.getItem(position);
        int id = v.getId();
        if (id == R.id.tv_option) {
            if (!ClickThrottle.getInstance().isClickAllowed()) return;
            // Records with isShelf true open chapters only when isLocal is also true; otherwise a
            // toast is shown and nothing loads. Draws and author words for the book are requested
            // before the chapter list.
            if (history.isShelf()) {
                if (!history.isLocal()) {
                    ToastUtils.show("书籍已下架");
                    return;
                }
                NovelDrawManager.getInstance().loadDrawsByNovel(String.valueOf(history.getBookId()));
                AuthorWordManager.getInstance().loadWordsByNovel(String.valueOf(history.getBookId()));
                getPresenter().loadChapters(history.getBookId(), history.getBookName(), history.isLocal(), history.getReadChapterId());
            } else {
                // A second tap while an add is pending for the same book id does nothing.
                if (addingBookIds.contains(String.valueOf(history.getBookId()))) return;
                addingBookIds.add(String.valueOf(history.getBookId()));
                // The row position travels with the request so onAddShell can update that row.
                getPresenter().addShell3(history.getBookId(), position);
                UmengEvents.trackAddShelf("阅读记录页", "加入书架", String.valueOf(history.getBookId()), history.getBookName());
            }
        }
    }

    private void onRefreshRecords(RefreshLayout layout) {
        // Refresh restarts at page 1, which onHistory treats as replacing the whole list.
        page = 1;
        getPresenter().loadHistory(page);
    }

    private void onLoadMoreRecords() {
        page++;
        getPresenter().loadHistory(page);
    }

    @Override
    public void onAddShell(int index, int bookId) {
        addingBookIds.remove(String.valueOf(bookId));
        // The bounds check skips the row update if the list no longer holds that position, while
        // the pending id is still released above.
        if (index >= 0 && index < recordAdapter.getData().size()) {
            recordAdapter.getItem(index).setIsRack("1");
            recordAdapter.notifyItemChanged(index);
        }
    }

    @Override
    public void onAddShellError(Throwable e, int bookId) {
        addingBookIds.remove(String.valueOf(bookId));
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onDelete(int index, int recordId) {
        // Removes the row only if the position captured at long-press is still in range; when the
        // list ends up empty, page 1 is reloaded so onHistory can show the empty header or any
        // remaining records.
        if (index >= 0 && index < recordAdapter.getData().size()) {
            recordAdapter.removeAt(index);
        }
        if (recordAdapter.getData().isEmpty()) {
            page = 1;
            getPresenter().loadHistory(page);
        }
    }

    @Override
    public void onDeleteError(Throwable e, int recordId) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onChapterError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }

    @Override
    public void onChapters(ArrayList<Chapter> chapters, int bookId, String bookName, boolean isLocal, int chapterId, boolean isManga, boolean isJap) {
        ChapterNavigator.openChapters(bookId, chapters, isLocal, bookName, chapterId, isManga, isJap);
    }

    @Override
    public void onHistory(ArrayList<ReadHistory> results) {
        stateView.hide();
        mFreshView.finishRefresh();
        // Headers are cleared on every result so the empty header appears only for an empty first
        // page.
        recordAdapter.removeAllHeaderView();
        if (page == 1) {
            if (results.isEmpty()) {
                recordAdapter.setList(new ArrayList<>());
                recordAdapter.getLoadMoreModule().loadMoreEnd();
                recordAdapter.addHeaderView(emptyHeader);
            } else {
                recordAdapter.setList(results);
                // Fewer than 15 results ends load-more: 9 rows on page 1 leave no further page to
                // request, while exactly 15 keeps load-more open.
                if (results.size() < 15) {
                    recordAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    recordAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (results.isEmpty()) {
                // An empty later page rolls page back, so the next load-more asks for the same
                // page number again instead of skipping one.
                page--;
                recordAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                // The merger receives the rows already shown together with the new page, and only
                // its returned list is appended.
                recordAdapter.addData(ReadHistoryMerger.getInstance().mergeHistories(recordAdapter.getData(), results));
                if (results.size() < 15) {
                    recordAdapter.getLoadMoreModule().loadMoreEnd();
                } else {
                    recordAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onHistoryError(Throwable e) {
        mFreshView.finishRefresh();
        // With an empty list the error only ends the refresh; with rows present, load-more is
        // ended and the message is shown.
        if (!recordAdapter.getData().isEmpty()) {
            recordAdapter.getLoadMoreModule().loadMoreEnd();
            ToastUtils.show(e.getMessage());
        }
    }
}
