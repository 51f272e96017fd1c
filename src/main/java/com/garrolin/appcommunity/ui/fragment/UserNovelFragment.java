/*
 * Shows the works of author authorId as one unpaged list in a lazily loaded tab. Every load calls
 * presenter.loadNovels(authorId), whether it comes from the first visible showing, a retry from
 * the state view or event-bus code 32. The presenter answers through onNovelSucc or onNovelFailed.
 * The StateView covers the list for the error and empty cases. Tapping a work opens either the
 * manga detail route or the novel route, with the book id and labels for where the tap came from.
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
import com.garrolin.appcommunity.ui.contract.UserNovelContract;
import com.garrolin.appcommunity.ui.presenter.UserNovelPresenter;
import com.garrolin.libbase.base.fragment.BasePresenterFragment;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.server.entity.read.NovelFrame;

import java.util.ArrayList;

import app.codes.CodedValue;

import kotlin.jvm.JvmField;

/**
 * 作者主页 - 作品
 */
@Route(path = "/community/user/novel")
public class UserNovelFragment extends BasePresenterFragment<UserNovelPresenter> implements UserNovelContract.IView,
        StateView.OnStateListener {
    @BindView(R2.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R2.id.stateView)
    StateView stateView;

    /**
     * Injected from the "authorId" argument; if the argument is missing it stays null and is
     * passed to the presenter as is.
     */
    @Autowired(name = "authorId")
    @JvmField
    String authorId;

    private WorksAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_user_novel;
    }

    @Override
    protected void initViews() {
        // The adapter is created here, so afterInit, which attaches listeners to it, has to run
        // after initViews.
        adapter = new WorksAdapter(getActivity());
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void afterInit() {
        super.afterInit();
        stateView.setOnStateListener(this);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    @Override
    protected void onLazyLoad() {
        // The first request waits until the tab is actually shown, so tabs the user never opens
        // never load.
        super.onLazyLoad();
        getPresenter().loadNovels(authorId);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onEventReceived(CodedValue codedValue) {
        // 32: the author's page refreshed while this tab was showing
        if (codedValue.getCode() == 32) {
            getPresenter().loadNovels(authorId);
        }
    }

    @Override
    public void onStateRetry() {
        // Retry reloads the whole list; there is no page state to reset.
        getPresenter().loadNovels(authorId);
    }

    private void onItemClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        NovelFrame frame = adapter.getItem(position);
        // isManga picks the route. Both routes get the same extras: the book id as a string and
        // fixed Chinese labels for the source page and tab.
        ARouter.getInstance().build(frame.isManga() ? "/read/manga/detail" : "/read/novel")
                .withString("novel_id", String.valueOf(frame.getBookId()))
                .withString("page_from", "作者主页")
                .withString("title_from", "作品")
                .navigation();
    }

    @Override
    public void onNovelSucc(ArrayList<NovelFrame> data) {
        // Hiding first keeps an earlier error or empty screen from covering a new list. An empty
        // result brings the empty state back after setList has cleared the rows.
        stateView.hide();
        adapter.setList(data);
        if (data.isEmpty()) stateView.showEmpty();
    }

    @Override
    public void onNovelFailed(Throwable e) {
        // The error covers the list, and the state view's retry reaches onStateRetry, which is
        // registered in afterInit.
        stateView.showError(e);
    }
}
