/*
 * Shows one user's medals in a three-column grid. The launch extras supply the user id and the
 * earned count, and initData asks the presenter for the medals. The presenter answers through
 * onMedals or onMedalError, and both drive the StateView. The state view's retry repeats the same
 * load with the same id, and tapping a cell opens that medal in a centred dialog.
 */
package com.garrolin.appcommunity.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.appcommunity.R;
import com.garrolin.appcommunity.server.entity.MedalInfo;
import com.garrolin.appcommunity.ui.adapter.MedalAdapter;
import com.garrolin.appcommunity.ui.contract.MedalContract;
import com.garrolin.appcommunity.ui.dialog.MedalDialog;
import com.garrolin.appcommunity.ui.presenter.MedalPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.component.common.BarView;
import com.garrolin.libservice.component.common.StateView;
import com.garrolin.libservice.helper.manager.UserInfoManager;

import java.util.ArrayList;

import dialog.DialogHelper;

import kotlin.jvm.JvmField;

/**
 * 勋章墙：用户获得与未获得的勋章，点击查看单个勋章
 */
@Route(path = "/community/user/medal")
public class MedalActivity extends BasePresenterActivity<MedalPresenter> implements MedalContract.IView,
        StateView.OnStateListener {

    /**
     * Set from the "user_id" extra; it stays 0 when the extra is absent, since the field's own
     * value is the default.
     */
    @Autowired(name = "user_id")
    @JvmField
    int userId;
    /**
     * The earned count comes only from the "count" extra and is shown as text; it is never
     * recomputed from the loaded list.
     */
    @Autowired(name = "count")
    @JvmField
    int count;

    private BarView barView;
    private TextView tvCount;
    private RecyclerView rvList;
    private StateView stateView;
    private MedalAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.community_activity_medal;
    }

    @Override
    protected void initViews() {
        barView = findViewById(R.id.barView);
        tvCount = findViewById(R.id.tv_count);
        rvList = findViewById(R.id.rv_list);
        stateView = findViewById(R.id.stateView);
        // userId is compared as text with the signed-in user's id, e.g. 42 becomes "42"; a null
        // signed-in id compares unequal, so the title reads as someone else's medals.
        boolean self = TextUtils.equals(String.valueOf(userId), UserInfoManager.getInstance().getCmUserId());
        barView.setTitle(self ? "我的勋章" : "TA的勋章");
        barView.setLeftListener(v -> finish());
        tvCount.setText("已获得 " + count + " 枚勋章");
        adapter = new MedalAdapter(this, userId);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        stateView.setOnStateListener(this);
        adapter.setOnItemClickListener(this::onMedalClick);
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadMedals(String.valueOf(userId));
    }

    private void onMedalClick(BaseQuickAdapter<?, ?> ad, View view, int position) {
        // adapter.getItem(position) is the tapped medal, handed whole to the dialog.
        DialogHelper.showCenter(this, new MedalDialog(this, adapter.getItem(position)));
    }

    @Override
    public void onStateRetry() {
        getPresenter().loadMedals(String.valueOf(userId));
    }

    @Override
    public void onMedals(ArrayList<MedalInfo> result) {
        // Hiding first clears any earlier error or loading state; an empty result then puts the
        // empty state over the cleared grid.
        stateView.hide();
        adapter.setList(result);
        if (result.isEmpty()) stateView.showEmpty();
    }

    @Override
    public void onMedalError(Throwable error) {
        stateView.showError(error);
    }
}
