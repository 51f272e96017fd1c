/*
 * Shows the gift list in a four-column grid and reports the tapped gift to the owning
 * GiveNewDialog. afterViews builds the presenter and token service, resets the selection so only
 * the first gift is marked, and then attaches the adapter. A tap on an item's outer layout moves
 * the single selection to that item, redraws the grid and calls checkReward with the chosen bean.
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

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of gifts for GiveNewDialog. It shares listAll with the dialog and changes each item's click
 * state in place, so the dialog sees the same selection.
 */
public class RewardFragment extends BaseMvpFragment<RewardChildPresenter> implements RewardChildIView, OnItemChildClickListener {
    YbTokenService ybTokenService;
    @BindView(R.id.aGiveRewardnew_Recycle)
    RecyclerView aGiveRewardnew_Recycle;
    RewardAdapter adapter;
    GiveNewDialog giveDialog;
    /**
     * Starts as an empty list, so an instance made with the no-argument constructor shows an empty
     * grid instead of failing on size().
     */
    List<FindGiftListBean.DataBean.ListBean> listAll = new ArrayList<>();
    @Override
    protected int getLayoutId(){
        return R.layout.pop_give_rewardnew_layout;
    }
    public static RewardFragment getInstance(GiveNewDialog giveDialog, List<FindGiftListBean.DataBean.ListBean> listAll){
        Log.e("RewardFragment","..............");
        return new RewardFragment(giveDialog,listAll);
    }
    public RewardFragment(GiveNewDialog giveDialog, List<FindGiftListBean.DataBean.ListBean> listAll){
        this.giveDialog=giveDialog;
        this.listAll=listAll;
    }

    /**
     * Android recreates fragments through a public no-argument constructor; an instance made this
     * way has no dialog and an empty list.
     */
    public RewardFragment(){
    }

    @Override
    protected void afterViews() {
        mPresenter = new RewardChildPresenter(getContext());
        mPresenter.mView=this;
        ybTokenService = new YbTokenService();
        initData();
        // The selection is reset before initAdapter so the first bind already shows index 0 as
        // chosen; an empty list leaves nothing selected.
        reflshData();
        initAdapter();
    }

    // Marks the first gift as selected
    private void reflshData() {
        for (int i = 0; i < listAll.size(); i++) {
            if(i==0){
                listAll.get(i).setClickState(true);
            }else{
                listAll.get(i).setClickState(false);
            }
        }
    }

    @Override
    protected void receiveEvent(Event event) {
        int code = event.getCode();
    }

    public void initAdapter(){
        // Four items per row: for example, ten gifts are laid out as rows of 4, 4 and 2.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),4){
            @Override
            public boolean canScrollVertically() {
                return true;
            }
        };
        aGiveRewardnew_Recycle.setLayoutManager(gridLayoutManager);
        adapter=new RewardAdapter(R.layout.item_reward_layout,listAll,getContext());
        adapter.setOnItemChildClickListener(this);
        aGiveRewardnew_Recycle.setAdapter(adapter);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()){
            case R.id.iReward_Layout_All:
                // Keeps exactly one item selected: tapping position 2 of five gifts sets index 2
                // true and indices 0, 1, 3 and 4 false.
                for (int i = 0; i < listAll.size(); i++) {
                    if(i==position){
                        listAll.get(i).setClickState(true);
                    }else{
                        listAll.get(i).setClickState(false);
                    }
                }
                // A full refresh is used because both the newly chosen row and the previously
                // chosen row change state.
                adapter.notifyDataSetChanged();
                giveDialog.checkReward(listAll.get(position));
                break;
        }
    }

    private void initData() {
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

}
