/*
 * The community channel's book-list tab. It plugs the shared book-list behaviour into its
 * presenter with pages of 20, a sort type of 1, and the presenter's channel calls. Bus events
 * reload it from page 1; channel events do so only when their value names this tab's index. Errors
 * go to the state view on an empty first page and to a toast otherwise, and a failed report is
 * always toasted.
 */
package com.garrolin.appcommunity.ui.fragment;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.R2;
import com.garrolin.appcommunity.ui.contract.CommunityCollectionContract;
import com.garrolin.appcommunity.ui.presenter.CommunityCollectionPresenter;

import app.codes.CodedValue;
import app.util2.ToastUtils;

import kotlin.jvm.JvmField;

/**
 * 社区 - 书单频道
 */
@Route(path = "/community/fragment/community_collection")
public class CommunityCollectionFragment extends CollectionListFragment<CommunityCollectionPresenter> implements
        CommunityCollectionContract.IView {
    @BindView(R2.id.rl_child)
    RelativeLayout rlChild;

    /**
     * The channel's tab index; events 25 and 53 name the tab to refresh.
     */
    @Autowired(name = "index")
    @JvmField
    int channelIndex;
    /**
     * 书单的排序方式
     */
    private int sortType = 1;

    /**
     * 20 is the page size, so a page of fewer rows ends load-more.
     */
    public CommunityCollectionFragment() {
        super(20);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.community_fragment_collection;
    }

    @Override
    protected void onEventReceived(CodedValue codedValue) {
        // 25 and 53 carry the index of the channel tab to reload; 119: a book list changed
        if (codedValue.getCode() == 119) {
            // 119 reloads this tab whatever its index, with no value check.
            onStateRetry();
        } else if ((codedValue.getCode() == 25 || codedValue.getCode() == 53)
                && codedValue.getValue() instanceof Integer && (Integer) codedValue.getValue() == channelIndex) {
            // Only 53 scrolls to the top before reloading; 25 reloads in place. A value that is
            // not an Integer matches neither.
            if (codedValue.getCode() == 53) rvList.smoothScrollToPosition(0);
            onStateRetry();
        }
    }

    @Override
    protected void load() {
        getPresenter().loadCollections(page, sortType);
    }

    @Override
    protected void collect(int id, int position, boolean cancel) {
        // cancel is true when the row is already collected, so it is undone.
        if (cancel) getPresenter().cancelCollect4(id, position);
        else getPresenter().collect4(id, position);
    }

    @Override
    protected void share(int id, int position) {
        getPresenter().share(id, position);
    }

    @Override
    protected void report(int id, int reason) {
        getPresenter().report(id, 3, 1, reason);
    }

    @Override
    protected void delete(int id, int position) {
        getPresenter().deleteCollection3(id, position);
    }

    @Override
    public void onError(String msg) {
        // Where rows are showing, onListError toasts msg and keeps them; only an empty first page
        // shows msg on the state view.
        if (onListError(msg)) stateView.showMessage(msg);
    }

    @Override
    public void onReportError(Throwable th) {
        // A failed report leaves the list untouched and shows a fixed toast.
        ToastUtils.show("举报失败，请稍后再试");
    }
}
