/*
 * Shows a service screen with two tappable rows. One row opens a WeChat customer service chat, and
 * the other routes to /user/suggest. The generated binding class wires both rows to onClick, and
 * initCommon gives the window a transparent status bar with dark icons.
 */
package com.garrolin.appuser.ui.activity;

import android.view.View;

import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.garrolin.appuser.R;
import com.garrolin.appuser.R2;
import com.garrolin.libbase.base.activity.BaseActivity;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;

import app.state.DeviceInfoManager;

@Route(path = "/user/service")
public class ServiceActivity extends BaseActivity {

    @Override
    protected void initCommon() {
        // Base setup runs first. reset then drops any bar settings already applied to this window
        // before the dark-font, transparent style is set.
        super.initCommon();
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(true)
                .transparentStatusBar()
                .init();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.user_activity_service;
    }

    @Override
    protected void initViews() {

    }

    @OnClick({R2.id.rl_suggest, R2.id.rl_service})
    public void onClick(View view) {
        if (view.getId() == R.id.rl_service) {
            // Clicks the throttle rejects are ignored silently. So are WeChat installs below the
            // API level checked next. In both cases no request is sent and nothing is shown.
            if (ClickThrottle.getInstance().isClickAllowed()) {
                // Only WeChat versions at or above this API level can open the customer service chat
                if (ThirdPartySdkManager.getInstance().getWxApi().getWXAppSupportAPI() >= 671090490) {
                    // The request carries the corp id and chat URL read from DeviceInfoManager.
                    // sendReq hands it to the WeChat app through the shared API instance.
                    WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
                    req.corpId = DeviceInfoManager.getInstance().getCorpId();
                    req.url = DeviceInfoManager.getInstance().getServiceUrl();
                    ThirdPartySdkManager.getInstance().getWxApi().sendReq(req);
                }
            }
        } else if (view.getId() == R.id.rl_suggest) {
            ARouter.getInstance().build("/user/suggest")
                    .navigation();
        }
    }
}
