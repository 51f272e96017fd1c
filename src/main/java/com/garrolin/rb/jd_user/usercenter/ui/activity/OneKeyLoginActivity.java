/*
 * Sets up one-key login: afterViews wires the presenter to this screen, then checks whether the
 * device can verify its own number; if it cannot, the SMS login route opens and this screen
 * closes. A successful login closes the screen, while LoginWecatOnerrowReturn does nothing, so the
 * screen stays open.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.rb.R;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_user.usercenter.iview.OneKeyLoginIView;
import com.garrolin.rb.jd_user.usercenter.presenter.OneKeyLoginPresenter;
import com.umeng.umverify.UMVerifyHelper;

/**
 * One-key log-in by the phone's own number (U-Verify): where the device cannot verify its number,
 * the phone log-in by SMS code opens instead.
 */
public class OneKeyLoginActivity extends BaseMvpActivity<OneKeyLoginPresenter> implements OneKeyLoginIView {

    @Override
    public int getLayoutId() {
        return R.layout.activity_onekey_login;
    }

    @Override
    public void afterViews() {
        mPresenter = new OneKeyLoginPresenter(this);
        mPresenter.mView = this;
        mPresenter.setActivity(this);
        // The check runs after the presenter is wired, so the presenter exists even when the
        // screen finishes at once.
        if (!new UMVerifyHelper().checkEnvAvailable()) {
            ARouter.getInstance().build("/user/rblogin").navigation(this);
            finish();
        }
    }

    @Override
    public void LoginWecatReturn(RBUserInfoBean bean) {
        finish();
    }

    @Override
    public void LoginWecatOnerrowReturn() {
    }
}
