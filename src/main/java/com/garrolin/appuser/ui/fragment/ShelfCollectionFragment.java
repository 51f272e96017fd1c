/*
 * Shows a paged list of collections in a RecyclerView that switches between a one-column list and
 * a three-column grid. Pages are requested through loadCollections(collected, initialState).
 * onResult replaces the list on page 1 and appends on later pages, while onCollectionError shows
 * an error header or rolls the page back. initialState acts as the page number and collected as
 * the header's filter; refresh, loadMore, the header listener and the event handler all share
 * both. initViews must run before afterInit, which wires listeners onto objects initViews creates.
 */
package com.garrolin.appuser.ui.fragment;

import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appuser.R;
import com.garrolin.appuser.component.header.CollectionHeader;
import com.garrolin.appuser.component.header.ShelfErrorHeader;
import com.garrolin.appuser.ui.adapter.ShelfCollectionAdapter;
import com.garrolin.appuser.ui.adapter.deco.ShelfHeaderDecoration;
import com.garrolin.appuser.ui.contract.ShelfCollectionContract;
import com.garrolin.appuser.ui.presenter.ShelfCollectionPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.helper.manager.LoginLevelChecker;
import com.garrolin.libservice.server.entity.community.CollectionList;

import app.state.ThemeManager;

import app.codes.CodedValue;

import java.util.ArrayList;

import app.util2.ToastUtils;

import bus.EventBus2;

@Route(path = "/user/fragment/shelf_collection")
public class ShelfCollectionFragment extends BasePresenterFragment<ShelfCollectionPresenter> implements ShelfCollectionContract.IView {
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;

    private ShelfCollectionAdapter collectionAdapter;
    private CollectionHeader collectionHeader;
    private ShelfErrorHeader errorHeader;
    private GridLayoutManager gridLayoutManager;
    private ShelfHeaderDecoration headerDecoration;

    /**
     * Filter passed to every load. Only the header's onCollect sets it, so refreshes and later
     * pages keep the last choice.
     */
    private boolean collected = false;

    /**
     * Opens the detail route with the list id of the item at the clicked position; the adapter and
     * view arguments are not used.
     */
    private void openDetail(BaseQuickAdapter adapter, View view, int position) {
        ARouter.getInstance()
                .build("/community/collection/detail")
                .withInt("collection_id", collectionAdapter.getItem(position).getListId())
                .navigation();
    }

    /**
     * Asks for the next page. If that page comes back empty, or fails while items are shown, the
     * counter is stepped back so the next attempt requests the same page again.
     */
    private void loadMore() {
        initialState += 1;
        getPresenter().loadCollections(collected, initialState);
    }

    private void refresh() {
        initialState = 1;
        getPresenter().loadCollections(collected, initialState);
    }

    /**
     * Returns early until initViews has made the adapter; otherwise it recolours the list and
     * passes nightMode to the adapter.
     */
    private void updateBackground() {
        if (collectionAdapter == null) return;
        rvList.setBackgroundColor(ContextCompat.getColor(getActivity(), nightMode
                ? R.color.color_white_night
                : R.color.color_white));
        collectionAdapter.setNight(nightMode);
        if (collectionHeader != null)
            collectionHeader.setCurrent(!ThemeManager.getInstance().isShellUpdate());
    }

    /**
     * Vertical mode builds a new LinearLayoutManager, removes the header decoration and uses
     * layout type 1. Grid mode reuses the 3-span gridLayoutManager, adds headerDecoration and uses
     * type 2. Does nothing before the adapter exists.
     */
    private void setListLayout(boolean isVertical) {
        if (collectionAdapter != null) {
            if (isVertical) {
                rvList.removeItemDecoration(headerDecoration);
                rvList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                collectionAdapter.setLayoutType(1);
            } else {
                rvList.addItemDecoration(headerDecoration);
                rvList.setLayoutManager(gridLayoutManager);
                collectionAdapter.setLayoutType(2);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.user_fragment_shelf_collection;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        getPresenter().loadCollections(collected, initialState);
    }

    /**
     * Needs initViews to have run, since it uses collectionHeader and collectionAdapter without
     * null checks.
     */
    @Override
    protected void afterInit() {
        super.afterInit();
        collectionHeader.setOnCollectionListener(new CollectionHeader.OnCollectionListener() {
            @Override
            public void onCollect(boolean collect) {
                // Stored before loading so later refreshes and pages use the same filter; the page
                // restarts at 1 for the new filter.
                collected = collect;
                initialState = 1;
                getPresenter().loadCollections(collect, initialState);
            }

            @Override
            public void onCollection(boolean create) {
                // Creating a new collection first passes the login level check and is skipped if
                // access is denied; the other branch navigates without that check.
                if (create) {
                    if (LoginLevelChecker.getInstance().checkAccess(getActivity()))
                        ARouter.getInstance().build("/community/collection").navigation();
                } else {
                    ARouter.getInstance().build("/community/collection/repo")
                            .navigation();
                }
            }

        });
        collectionAdapter.setOnItemClickListener((adapter, view, position) -> openDetail(adapter, view, position));
        collectionAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
    }

    @Override
    protected void initViews() {
        collectionHeader = new CollectionHeader(getActivity());
        collectionAdapter = new ShelfCollectionAdapter(getActivity());
        headerDecoration = new ShelfHeaderDecoration();
        // Position 0, where onResult puts the header, spans all 3 columns and every other position
        // takes one. Example: header plus 7 items gives rows of 1, 3, 3 and 1 cells.
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 3 : 1;
            }
        });
        setListLayout(ThemeManager.getInstance().isShellVertical());
        rvList.setAdapter(collectionAdapter);
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0L);
        }
        // The error header's retry action reloads page 1 with the current filter.
        errorHeader = new ShelfErrorHeader(getActivity(), () -> refresh());
    }

    @Override
    protected void onEventReceived(CodedValue event) {
        switch (event.getCode()) {
            case 72://开关夜间模式
                nightMode = ThemeManager.getInstance().isNight();
                updateBackground();
                break;
            // These three codes reload page 1 with the current filter, and onResult then replaces
            // any later pages already shown.
            case 118:
            case 119:
            case 113:
                initialState = 1;
                getPresenter().loadCollections(collected, initialState);
                break;
            case 114://修改列表模式
                setListLayout(ThemeManager.getInstance().isShellVertical());
                break;
            case 51://跳转到顶部
                // The value is cast to int; if that throws, the exception is swallowed and nothing
                // happens. Only type 0 scrolls to the top and reloads page 1.
                try {
                    int type = (int) event.getValue();
                    if (type == 0) {
                        rvList.smoothScrollToPosition(0);
                        initialState = 1;
                        getPresenter().loadCollections(collected, initialState);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    @Override
    public void onCollectionError(Throwable throwable) {
        // Event 117 is posted first on both the error path and the result path.
        EventBus2.post(new CodedValue<>(117));
        if (throwable != null) {
            ToastUtils.show(throwable.getMessage());
        }
        // The error header replaces the list only when nothing is shown yet. If data is already on
        // screen, a failed later page steps the page back and marks loading more as failed.
        if (collectionAdapter.getData().isEmpty()) {
            collectionAdapter.removeAllHeaderView();
            collectionAdapter.setList(new ArrayList<>());
            collectionAdapter.setHeaderView(errorHeader);
            errorHeader.showError(throwable);
        } else if (initialState > 1) {
            initialState--;
            collectionAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * A page with fewer than 20 items counts as the last. Example: page 1 with 20 items calls
     * loadMoreComplete so scrolling can ask for page 2; page 2 with 7 items is appended and ends
     * loading more.
     */
    @Override
    public void onResult(ArrayList<CollectionList> list) {
        EventBus2.post(new CodedValue<>(117));
        // The header is removed and added back on every result, which also swaps out the error
        // header left by an earlier failed load.
        collectionAdapter.removeAllHeaderView();
        collectionAdapter.addHeaderView(collectionHeader);
        collectionHeader.setEmptyState(false);
        if (initialState == 1) {
            // An empty first page clears the list, stops loading more and switches the header to
            // its empty state.
            if (list.isEmpty()) {
                collectionAdapter.setList(new ArrayList<>());
                collectionAdapter.getLoadMoreModule().loadMoreEnd(true);
                collectionHeader.setEmptyState(true);
            } else {
                collectionAdapter.setList(list);
                if (list.size() < 20) {
                    collectionAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    collectionAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        } else {
            if (list.isEmpty()) {
                // Stepping back keeps initialState on the last page that returned data.
                initialState--;
                collectionAdapter.getLoadMoreModule().loadMoreEnd(true);
            } else {
                collectionAdapter.addData(list);
                if (list.size() < 20) {
                    collectionAdapter.getLoadMoreModule().loadMoreEnd(true);
                } else {
                    collectionAdapter.getLoadMoreModule().loadMoreComplete();
                }
            }
        }
    }

    @Override
    public void onError(String msg) {
        ToastUtils.show(msg);
    }
}
