/*
 * Quick log-in screen: each button starts one route, and the presenter reports back through
 * onLogin, which closes the screen, or onLoginError, which shows the message. Event bus delivery
 * is switched on so that coded events 37 and 38 can start the WeChat or QQ log-in with the string
 * they carry.
 */
package com.garrolin.libservice.ui.activity;

import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.ui.contract.FastContract;
import com.garrolin.libservice.ui.presenter.FastLoginPresenter;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import app.codes.CodedValue;
import app.util2.ToastUtils;

/**
 * Quick log-in, opened when the server answers 402 (log in again): WeChat, QQ, or another phone
 * through LoginActivity.
 */
@Route(path = "/service/login_fast")
public class FastLoginActivity extends BasePresenterActivity<FastLoginPresenter> implements FastContract.IView {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_fast;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventMessage(CodedValue param) {
        // Any other code is ignored; the value is cast to String, so an event carrying another
        // value type throws ClassCastException.
        switch (param.getCode()) {
            case 37:
                getPresenter().loginByWx((String) param.getValue());
                break;
            case 38:
                getPresenter().loginByQQ((String) param.getValue());
                break;
            default:
                break;
        }
    }

    @Override
    protected void initViews() {
        // Clicks are wired by hand rather than by binding; each of the four ids must exist in the
        // layout, or findViewById returns null and setting the listener fails.
        for (int id : new int[] {R.id.tv_wx, R.id.tv_qq, R.id.tv_phone, R.id.iv_back}) {
            findViewById(id).setOnClickListener(this::onClick);
        }
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_wx) {
            // Sends the authorization request only when the WeChat app is installed; nothing in
            // this method waits for the answer.
            if (ThirdPartySdkManager.getInstance().getWxApi().isWXAppInstalled()) {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_微信登录";
                ThirdPartySdkManager.getInstance().getWxApi().sendReq(req);
            } else {
                ToastUtils.show("请安装微信");
            }
        } else if (id == R.id.tv_qq) {
            // QQ log-in opens over this screen, which stays below it; the phone route instead
            // closes this screen.
            ARouter.getInstance().build("/service/login_qq").navigation();
        } else if (id == R.id.tv_phone) {
            ARouter.getInstance().build("/service/login").navigation();
            finish();
        } else if (id == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onLogin() {
        finish();
    }

    @Override
    public void onLoginError(Throwable e) {
        ToastUtils.show(e.getMessage());
    }
}
