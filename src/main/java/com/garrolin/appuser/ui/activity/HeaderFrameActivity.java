/*
 * Lets the user preview and apply an avatar frame from a three-column grid. Every list given to
 * the adapter starts with a placeholder entry whose frame id is -1, followed by the presenter's
 * frames, so the server's item k sits at index k+1. Two presenter callbacks, onListResult for the
 * frames and onUserPage for the user's current frame, can arrive in either order. Whichever finds
 * the other's data already present selects the entry whose image URL equals the current frame,
 * keeping selectedIndex and the adapter highlight equal; the apply button saves the entry at
 * selectedIndex.
 */
package com.garrolin.appuser.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.garrolin.appuser.R;
import com.garrolin.appuser.server.entity.UserFrame;
import com.garrolin.appuser.ui.adapter.FrameAdapter;
import com.garrolin.appuser.ui.adapter.deco.FrameDecoration;
import com.garrolin.appuser.ui.contract.HeaderFrameContract;
import com.garrolin.appuser.ui.presenter.HeaderFramePresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.recycler.MyRecyclerView;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.component.user.HeaderView;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.user.UserPage;

import java.util.ArrayList;
import java.util.List;

import app.util2.ToastUtils;

/**
 * @Desc 头像框项目
 */
@Route(path = "/user/edit/frame")
public class HeaderFrameActivity extends BasePresenterActivity<HeaderFramePresenter> implements HeaderFrameContract.IView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_bar)
    RelativeLayout rlBar;
    @BindView(R.id.iv_head)
    HeaderView ivHead;
    @BindView(R.id.rl_top)
    RelativeLayout rl_top;
    @BindView(R.id.rv_list)
    MyRecyclerView rvList;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.mFreshView)
    MyRefreshLayout mFreshView;

    private FrameAdapter adapter;
    /**
     * Placeholder with frame id -1, reused as index 0 of every list handed to the adapter.
     */
    private UserFrame emptyFrame;
    /**
     * 0 selects the placeholder entry, meaning no frame; the int default makes that the starting
     * value.
     */
    private int selectedIndex;//选中的索引位置
    private List<UserFrame> frames;
    private UserPage userPage;

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_header_frame;
    }

    @Override
    protected void initCommon() {
        super.initCommon();

        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(false)
                .transparentStatusBar()
                .init();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        frames = new ArrayList<>();
        emptyFrame = new UserFrame(-1);
        // Needs adapter to have been created in initViews already; frames and emptyFrame are set
        // before the load calls because the result callbacks fill frames.
        adapter.setSelectedIndex(selectedIndex);
        getPresenter().loadFrames();
        getPresenter().loadUserPage(UserInfoManager.getInstance().getCmUserId());
    }

    @Override
    protected void initData() {
        super.initData();
        adapter.setOnItemClickListener(this::onFrameItemClick);
        mFreshView.setOnRefreshListener(this::onRefreshFrames);
    }

    @Override
    protected void initViews() {
        adapter = new FrameAdapter(this);
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(adapter);
        rvList.addItemDecoration(new FrameDecoration());
        // A zero change duration stops the change animation when the highlighted item switches.
        if (rvList.getItemAnimator() != null) {
            rvList.getItemAnimator().setChangeDuration(0);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_apply})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();

        } else if (id == R.id.tv_apply) {
            // Index 0 is the placeholder, so frame id 0 is sent instead of its -1.
            if (selectedIndex == 0) {
                getPresenter().saveUserInfo(
                        null,
                        -1,
                        null,
                        null,
                        null,
                        0
                );
            } else if (selectedIndex < frames.size() && selectedIndex > 0) {
                // Other indices are saved only when inside the list: with frames [placeholder, A,
                // B], index 2 saves B's frame id, and an out-of-range index sends nothing.
                getPresenter().saveUserInfo(
                        null,
                        -1,
                        null,
                        null,
                        null,
                        adapter.getItem(selectedIndex).getFrameId()
                );
            }
        }
    }

    private void onFrameItemClick(BaseQuickAdapter adapter, View v, int position) {
        this.selectedIndex = position;
        this.adapter.setSelectedIndex(position);
        // Apply is enabled only for frames the user has got or for the placeholder (id -1); any
        // other frame can still be previewed on the avatar below.
        if (this.adapter.getItem(position).isGot() || this.adapter.getItem(position).getFrameId() == -1) {
            tvApply.setAlpha(1f);
            tvApply.setEnabled(true);
        } else {
            tvApply.setAlpha(0.25f);
            tvApply.setEnabled(false);
        }
        ivHead.setData(null, this.adapter.getItem(position).getImgUrl(), null, false);
    }

    private void onRefreshFrames(RefreshLayout layout) {
        // Apply is re-enabled before reloading; onListResult then moves the selection to index 0
        // or to the current frame when the list is not empty.
        tvApply.setEnabled(true);
        tvApply.setAlpha(1f);
        getPresenter().loadFrames();
    }

    @Override
    public void onListResult(ArrayList<UserFrame> results) {
        mFreshView.finishRefresh();
        // A null result only ends the refresh and leaves the list and selection unchanged.
        if (results != null) {
            if (!results.isEmpty()) {
                this.selectedIndex = 0;
                this.adapter.setSelectedIndex(0);
            }
            // Counts owned frames for the title, so 5 results with 2 got show 2; the placeholder
            // is added after counting, so it never counts.
            int sum = 0;
            for (int i = 0; i < results.size(); i++) {
                if (results.get(i).isGot()) sum += 1;
            }
            tvTitle.setText("获得" + sum + "个头像框");
            this.frames.clear();
            this.frames.add(emptyFrame);
            this.frames.addAll(results);
            this.adapter.setList(frames);

            // Runs only once onUserPage has stored the user's page; if no URL matches, index 0,
            // the placeholder, stays selected.
            if (userPage != null && !TextUtils.isEmpty(userPage.getFrame()) && !frames.isEmpty()) {
                selectedIndex = 0;
                for (int i = 0; i < frames.size(); i++) {
                    if (TextUtils.equals(userPage.getFrame(), frames.get(i).getImgUrl())) {
                        selectedIndex = i;
                        break;
                    }
                }
                this.adapter.setSelectedIndex(selectedIndex);
                this.ivHead.setData(null, this.adapter.getItem(selectedIndex).getImgUrl(), null, false);
            }
        }
    }

    @Override
    public void onListError() {
        mFreshView.finishRefresh();
        // On error the grid keeps only the placeholder so the no-frame choice stays available, and
        // the title reports zero.
        this.frames.clear();
        this.frames.add(emptyFrame);
        this.adapter.setList(frames);
        tvTitle.setText("获得0个头像框");
    }

    @Override
    public void onEditSucc() {
        ToastUtils.show("更换头像框成功");
        finish();
    }

    @Override
    public void onEditFailed(String errorMsg) {
        ToastUtils.show(errorMsg);
    }

    @Override
    public void onUserPage(UserPage userPage) {
        this.userPage = userPage;
        // Shows the user's avatar with its current frame before any grid item is picked.
        ivHead.setData(userPage.getImgUrl(), userPage.getFrame(), String.valueOf(userPage.getCmUserId()), false);
        // Like onListResult this moves selectedIndex along with the adapter highlight, but
        // without a break the last matching frame wins.
        if (!TextUtils.isEmpty(this.userPage.getFrame()) && !frames.isEmpty()) {
            for (int i = 0; i < frames.size(); i++) {
                if (TextUtils.equals(this.userPage.getFrame(), frames.get(i).getImgUrl())) {
                    selectedIndex = i;
                    adapter.setSelectedIndex(i);
                }
            }
        }
    }

    @Override
    public void onUserError() {

    }
}
