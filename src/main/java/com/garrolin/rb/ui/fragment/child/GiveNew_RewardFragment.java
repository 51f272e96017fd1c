/*
 * Shows the reward items handed over by a dialog as a grid of four columns, keeps exactly one item
 * selected, and reports each tapped item back to that dialog. setData has to be called before the
 * view is built, because afterViews does nothing while the list is null. Selection lives on the
 * list items themselves through setClickState, and the same list object is passed to the adapter.
 * On start the first item is selected; after that, each tap moves the selection and calls
 * checkReward on the dialog.
 */
package com.garrolin.rb.ui.fragment.child;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.garrolin.rb.R;
import com.garrolin.rb.adapter.RewardAdapter;
import com.garrolin.rb.iview.RewardChildIView;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.fragment.BaseMvpFragment;
import com.garrolin.rb.presenter.RewardChildPresenter;
import com.garrolin.rb.service.bean.FindGiftListBean;
import com.garrolin.rb.ui.pop.GiveNewDialog;
import com.garrolin.rb.ui.widget.HorizontalPageLayoutManager;

import java.util.List;

/**
 * 奖励项列表,每行4个
 */

public class GiveNew_RewardFragment extends BaseMvpFragment<RewardChildPresenter> implements RewardChildIView, OnItemChildClickListener {
    @BindView(R.id.fGiveNewReward_Recycle)
    RecyclerView fGiveNewReward_Recycle;
    RewardAdapter adapter;
    List<FindGiftListBean.DataBean.ListBean> listAll;
    GiveNewDialog giveDialog;

    public static GiveNew_RewardFragment getInstance() {
        Log.e("RewardFragment", "..............");

        return new GiveNew_RewardFragment();
    }

    /**
     * Stores the dialog and the list by reference, with no copy. It must run before afterViews:
     * without a list the grid gets no adapter, and without a dialog a tap fails in
     * onItemChildClick.
     */
    public void setData(GiveNewDialog giveDialog, List<FindGiftListBean.DataBean.ListBean> listAlls) {
        this.giveDialog = giveDialog;
        this.listAll = listAlls;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_givenew_reward_layout;
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        // The event code is read and then dropped, so events that reach this fragment change
        // nothing here.
        event.getCode();
    }

    YbTokenService ybTokenService;

    @Override
    protected void afterViews() {
        // A page re-created with its sheet has no list: the re-created sheet dismisses itself.
        if (listAll == null) {
            return;
        }
        // The presenter is created here and linked back to this view by hand, through mView,
        // before any data work starts.
        mPresenter = new RewardChildPresenter(getContext());
        mPresenter.mView = this;
        ybTokenService = new YbTokenService();
        initData();
        // The selection must be reset before the adapter is built, so the first draw already shows
        // item 0 as chosen.
        reflshData();
        initAdapter();
    }

    /**
     * Selects only the first item, whatever flags the list already had. For five items, index 0
     * becomes true and indexes 1 to 4 false. An empty list is left as it is.
     */
    private void reflshData() {
        for (int i = 0; i < listAll.size(); i++) {
            if (i == 0) {
                listAll.get(i).setClickState(true);
            } else {
                listAll.get(i).setClickState(false);
            }
        }
    }

    public void initAdapter() {
        HorizontalPageLayoutManager hLayoutManager = new HorizontalPageLayoutManager(2, 4);
        // Four items per row, so nine items fill rows of 4, 4 and 1. The override always reports
        // that vertical scrolling is allowed.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        fGiveNewReward_Recycle.setLayoutManager(layoutManager);
        // The adapter gets the same listAll object whose flags reflshData and onItemChildClick
        // change.
        adapter = new RewardAdapter(R.layout.item_reward_layout, listAll, getContext());
        adapter.setOnItemChildClickListener(this);
        fGiveNewReward_Recycle.setAdapter(adapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only a tap on the item's whole-layout child view changes the selection; other child
        // views are ignored.
        if (view.getId() == R.id.iReward_Layout_All) {

            // Single selection: the tapped position becomes true and every other item false.
            // Tapping item 2 of four gives false, false, true, false.
            for (int j = 0; j < listAll.size(); j++) {
                if (j == position) {
                    listAll.get(j).setClickState(true);
                } else {
                    listAll.get(j).setClickState(false);
                }
            }
            adapter.notifyDataSetChanged();
            // The grid is redrawn before the dialog is told, and the dialog gets the tapped list
            // item itself.
            giveDialog.checkReward(listAll.get(position));
        }
    }

    private void initData() {

    }

}
