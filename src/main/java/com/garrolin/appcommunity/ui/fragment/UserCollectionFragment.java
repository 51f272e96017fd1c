/*
 * A user's book lists on a profile tab, run by the shared book-list base with pages of 15. load
 * asks for that user's current page, and collect, share, report and delete map to the presenter's
 * collection calls. Events 112 and 119 restart it at page 1. Errors show on the state view only
 * for an empty first page; otherwise the rows are kept and the error is toasted.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.ui.contract.UserCollectionContract;
import com.garrolin.appcommunity.ui.presenter.UserCollectionPresenter;

import app.codes.CodedValue;
import app.util2.ToastUtils;

import kotlin.jvm.JvmField;

/**
 * 个人主页 - 书单
 */
@Route(path = "/community/user/collection")
public class UserCollectionFragment extends CollectionListFragment<UserCollectionPresenter> implements
        UserCollectionContract.IView {
    @BindView(R2.id.rl_content)
    RelativeLayout rlContent;

    /**
     * Stays 0 where the route gives no userId.
     */
    @Autowired(name = "userId")
    @JvmField
    int userId;

    public UserCollectionFragment() {
        // Page size 15, so a page with fewer rows ends load-more.
        super(15);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_user_collection;
    }

    @Override
    protected void onEventReceived(CodedValue codedValue) {
        // 112: the home page refreshed while this tab was showing; 119: a book list changed
        if (codedValue.getCode() == 112 || codedValue.getCode() == 119) {
            onStateRetry();
        }
    }

    @Override
    protected void load() {
        getPresenter().loadCollections(userId, page);
    }

    @Override
    protected void collect(int id, int position, boolean cancel) {
        // cancel is true when the row is already collected, so it is undone.
        if (cancel) getPresenter().cancelCollect3(id, position);
        else getPresenter().collect3(id, position);
    }

    @Override
    protected void share(int id, int position) {
        getPresenter().shareCollection(id, position);
    }

    @Override
    protected void report(int id, int reason) {
        getPresenter().reportCollection(id, 3, 1, reason);
    }

    @Override
    protected void delete(int id, int position) {
        getPresenter().deleteCollection(id, position);
    }

    @Override
    public void onError(Throwable e) {
        // With rows showing, the exception's message is toasted and the rows stay; only an empty
        // first page puts e on the state view.
        if (onListError(e.getMessage())) stateView.showError(e);
    }

    @Override
    public void onMessage(String message) {
        // Presenter messages are only toasted and leave the list as it is.
        ToastUtils.show(message);
    }
}
