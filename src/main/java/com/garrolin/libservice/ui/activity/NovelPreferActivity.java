/*
 * Novel preference picker: the sex from the intent chooses which category list the presenter loads
 * into a three-column grid, taps toggle categories, and confirm stays off until at least one is
 * picked. Confirm sends the joined ids to the presenter, whose success answer goes home, while
 * skip goes home at once. Both paths pass through goHome, which marks the preference screen as
 * shown and flags the preference as done once home has opened.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.server.entity.home.SortParams;
import com.garrolin.libservice.ui.adapter.PreferAdapter;
import com.garrolin.libservice.ui.contract.PreferContract;
import com.garrolin.libservice.ui.presenter.PreferPresenter;

import app.state.ThemeManager;
import app.state.UserManager;
import app.util.ListJoiner;
import app.util2.ToastUtils;

import java.util.ArrayList;

import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * @Desc 小说偏好页: the second step after the sex choice; the categories of that sex (type "1" for
 * boys, "4" for girls, as the mine page's preference screen reads them), picked in a grid.
 */
@Route(path = "/service/novel_prefer")
public class NovelPreferActivity extends BasePresenterActivity<PreferPresenter> implements PreferContract.IView {
    @BindView(R2.id.tv_skip)
    TextView tvSkip;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.tv_confirm)
    TextView tvConfirm;

    /**
     * 1 boy, 2 girl, as SexPreferActivity hands it on.
     */
    private int sex;

    private PreferAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_novel_prefer;
    }

    @Override
    protected void initViews() {
        // A missing extra counts as 1, so anything other than 2 loads list "1" and submits with
        // the flag true.
        sex = getIntent().getIntExtra("sex", 1);
        adapter = new PreferAdapter(this);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
        // Starts disabled, as nothing is selected before the list arrives; onItemClick keeps it in
        // step with the selection.
        tvConfirm.setEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        getPresenter().loadSortParams(sex == 2 ? "4" : "1");
    }

    private void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Selection is kept by classify id in the adapter, so tapping the same item twice removes
        // it again.
        adapter.toggleSelected(adapter.getItem(position).getClassifyId());
        tvConfirm.setEnabled(adapter.hasSelected());
    }

    @OnClick({R2.id.tv_skip, R2.id.tv_confirm, R2.id.tv_pre})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_skip) {
            // A click refused by ClickThrottle does nothing, for both skip and confirm.
            if (!ClickThrottle.getInstance().isClickAllowed()) {
                return;
            }
            goHome();
        } else if (id == R.id.tv_confirm) {
            if (!ClickThrottle.getInstance().isClickAllowed()) {
                return;
            }
            // sex != 2 gives true for 1 and false for 2; the selected ids go as one string built
            // by ListJoiner.
            getPresenter().submitNovelPrefer(ListJoiner.joinStrings(adapter.getSelectedIds()), sex != 2);
        } else if (id == R.id.tv_pre) {
            finish();
        }
    }

    private void goHome() {
        // Marked before navigating, so this flag is set even if the home route fails, while
        // setPreferDone waits for arrival.
        ThemeManager.getInstance().markPreferShown();
        ARouter.getInstance()
                .build("/home/home")
                .navigation(this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        UserManager.getInstance().setPreferDone();
                    }
                });
    }

    @Override
    public void onParams(ArrayList<SortParams> params, String type) {
        // The type the presenter passes back is not used; the new list replaces the grid's
        // contents.
        adapter.setList(params);
    }

    @Override
    public void onParamError(Throwable e) {
        showMessage(e.getMessage());
    }

    @Override
    public void onPrefers(ArrayList<String> list, ArrayList<String> excludes) {
    }

    @Override
    public void onPrefer() {
        goHome();
    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }
}
