/*
 * Asks the user to pick a gender preference, then either skips to home or submits the choice.
 * Tapping the boy or girl row swaps both images, the text selection and the done button's text and
 * background, and records sex as 1 or 2. Done sends that value to the presenter, and its onPrefer
 * callback opens the novel preference screen with the same value. Skip marks the prefer step shown
 * and sets the user's prefer-done flag only once navigation to home arrives.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.server.entity.home.SortParams;
import com.garrolin.libservice.ui.contract.PreferContract;
import com.garrolin.libservice.ui.presenter.PreferPresenter;

import app.state.ThemeManager;
import app.state.UserManager;

import java.util.ArrayList;

import com.alibaba.android.arouter.facade.callback.NavCallback;

import app.util2.ToastUtils;

/**
 * @Desc 性别偏好页
 */
@Route(path = "/service/sex_prefer")
public class SexPreferActivity extends BasePresenterActivity<PreferPresenter> implements PreferContract.IView {

    @BindView(R2.id.tv_skip)
    TextView tvSkip;
    @BindView(R2.id.iv_boy)
    ImageView ivBoy;
    @BindView(R2.id.iv_girl)
    ImageView ivGirl;
    @BindView(R2.id.tv_boy)
    TextView tvBoy;
    @BindView(R2.id.tv_girl)
    TextView tvGirl;
    @BindView(R2.id.tv_done)
    TextView tvDone;

    /**
     * 0 means nothing chosen, 1 boy, 2 girl; it is submitted as a string and passed on as an int
     * extra.
     */
    private int sex = 0;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sex_prefer;
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_trans)
                .init();
    }

    @Override
    protected void initViews() {
        // Disabled until a boy or girl row is tapped; those two branches are what enable it.
        tvDone.setEnabled(false);
    }

    @OnClick({R2.id.tv_skip, R2.id.ll_boy, R2.id.ll_girl, R2.id.tv_done})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_skip) {
            // Returns early when ClickThrottle refuses the click.
            if (!ClickThrottle.getInstance().isClickAllowed()) {
                return;
            }
            ThemeManager.getInstance().markPreferShown();
            ARouter.getInstance()
                    .build("/home/home")
                    .navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            // Set in onArrival, so the flag is written only after routing to home
                            // succeeds.
                            UserManager.getInstance().setPreferDone();
                        }
                    });
        } else if (id == R.id.ll_boy) {
            ivBoy.setImageResource(R.drawable.prefer_boy_selected);
            ivGirl.setImageResource(R.drawable.prefer_girl_unselected);
            tvDone.setText("原来你是帅气的小哥哥!");
            tvDone.setBackgroundResource(R.drawable.bg_prefer_boy);
            tvDone.setEnabled(true);
            // Both row branches set every affected view, so switching choices fully replaces the
            // previous look.
            sex = 1;
            tvBoy.setSelected(true);
            tvGirl.setSelected(false);
        } else if (id == R.id.ll_girl) {
            ivBoy.setImageResource(R.drawable.prefer_boy_unselected);
            ivGirl.setImageResource(R.drawable.prefer_girl_selected);
            tvDone.setText("原来你是漂亮的小姐姐!");
            tvDone.setBackgroundResource(R.drawable.bg_prefer_girl);
            tvDone.setEnabled(true);
            sex = 2;
            tvBoy.setSelected(false);
            tvGirl.setSelected(true);
        } else if (id == R.id.tv_done) {
            // Extra guard beside the disabled button: with no choice made, nothing is submitted.
            if (sex == 0) return;
            // Submits "1" or "2"; onPrefer is the callback that moves on to the next screen.
            getPresenter().submitSexPrefer(String.valueOf(sex));
        }
    }

    /**
     * Left empty; this screen only uses onPrefer and showMessage from PreferContract.
     */
    @Override
    public void onParams(ArrayList<SortParams> classify, String audience) {

    }

    @Override
    public void onPrefer() {
        // Passes the same sex value on, so the novel preference screen receives the choice made
        // here.
        ARouter.getInstance()
                .build("/service/novel_prefer")
                .withInt("sex", sex)
                .navigation();
    }

    @Override
    public void onParamError(Throwable error) {

    }

    @Override
    public void onPrefers(ArrayList<String> types, ArrayList<String> groups) {

    }

    @Override
    public void showMessage(String message) {
        ToastUtils.show(message);
    }
}
