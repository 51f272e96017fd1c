/*
 * Shows the bookshelf of user userId as a paged list. It starts at page 1 and asks for the next
 * page each time the list reaches its end. The first visible showing, a state-view retry and
 * event-bus code 33 all restart from page 1, and every request goes through
 * presenter.loadUserShell(userId, page). Results and failures go to ListPages together with the
 * adapter, state view and requested page, and the page number it returns becomes the current page.
 * Tapping a book opens its manga detail route or novel route.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.ui.adapter.WorksAdapter;
import com.garrolin.appcommunity.ui.contract.UserShellContract;
import com.garrolin.appcommunity.ui.presenter.UserShellPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.ArrayList;

import app.codes.CodedValue;
import app.util2.ToastUtils;

import kotlin.jvm.JvmField;

/**
 * 个人主页 - 书架
 */
@Route(path = "/community/user/shell")
public class UserShellFragment extends BasePresenterFragment<UserShellPresenter> implements UserShellContract.IView,
        StateView.OnStateListener {
    @BindView(R2.id.rvList)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;

    /**
     * Injected from the "userId" argument, defaulting to 0 when absent.
     */
    @Autowired(name = "userId")
    @JvmField
    int userId;

    private WorksAdapter adapter;
    /**
     * 1-based page number of the latest request.
     */
    private int page = 1;

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_user_shell;
    }

    @Override
    protected void initViews() {
        adapter = new WorksAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        stateView.setOnStateListener(this);
        adapter.setOnItemClickListener(this::onItemClick);
        // The load-more hook is set after initViews has created the adapter that owns it.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
    }

    @Override
    protected void onLazyLoad() {
        super.onLazyLoad();
        getPresenter().loadUserShell(userId, page);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventReceived(CodedValue codedValue) {
        // 33: the user's page refreshed while this tab was showing
        if (codedValue.getCode() == 33) {
            onStateRetry();
        }
    }

    @Override
    public void onStateRetry() {
        // Reset before the request, so ListPages.show later receives page 1 for this reply.
        page = 1;
        getPresenter().loadUserShell(userId, page);
    }

    private void loadMore() {
        // Raised before the request, so page already names the page in flight when onNovelResult
        // or onError arrives.
        page++;
        getPresenter().loadUserShell(userId, page);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        NovelFrame frame = adapter.getItem(position);
        ARouter.getInstance().build(frame.isManga() ? "/read/manga/detail" : "/read/novel")
                .withString("novel_id", String.valueOf(frame.getBookId()))
                .withString("page_from", "个人主页")
                .withString("title_from", "书架")
                .navigation();
    }

    @Override
    public void onNovelResult(ArrayList<NovelFrame> data) {
        // 15 is passed as the page size, and whatever page ListPages.show returns replaces the
        // counter.
        page = ListPages.show(adapter, stateView, page, data, 15);
    }

    @Override
    public void onError(Throwable e) {
        // On failure the counter also takes the value returned by ListPages.fail, so the next
        // loadMore counts on from that.
        page = ListPages.fail(adapter, stateView, page, e);
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }
}
