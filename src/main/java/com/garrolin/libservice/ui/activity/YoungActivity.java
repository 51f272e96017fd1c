/*
 * Lets the user turn the app's youth mode on or off, choosing the path from two values held by
 * ThemeManager: whether the mode is on and whether a youth code is stored. The screen's labels are
 * set once, when the listeners are initialised, from the mode state at that moment. A click either
 * switches the mode directly and routes to the welcome screen, or sends the user to the code
 * screen to set or verify the code first. The user session is cleared only after the welcome route
 * has arrived.
 */
package com.garrolin.libservice.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.garrolin.libbase.base.activity.BaseRxActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

import app.state.DeviceInfoManager;
import app.state.ThemeManager;
import app.state.UserManager;

import com.alibaba.android.arouter.facade.callback.NavCallback;

import app.util2.ToastUtils;

@Route(path = "/service/young")
public class YoungActivity extends BaseRxActivity {
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_open)
    TextView tvOpen;
    /**
     * Holds the mode state read in initListeners; onClick does not use it and queries ThemeManager
     * again instead.
     */
    private boolean youthModeOn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_young;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initListeners() {
        super.initListeners();
        youthModeOn = ThemeManager.getInstance().isYoungMode();
        // Both labels are built the same way, so each one reads as the action that a tap would
        // perform: turn off when the mode is on, turn on when it is off.
        tvName.setText((youthModeOn ? "关闭" : "开启") + "青少年模式");
        tvOpen.setText((!youthModeOn ? "开启" : "关闭") + "青少年模式");
    }

    @OnClick(R2.id.tv_open)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_open) {
            // Reading the stored code and the live mode state on each tap keeps this decision
            // correct even if the labels above are out of date.
            String code = ThemeManager.getInstance().getYoungCode();
            if (ThemeManager.getInstance().isYoungMode()) {
                // When the mode is on but no code is stored, there is nothing to verify, so the
                // mode is switched off directly.
                if (TextUtils.isEmpty(code)) {
                    ThemeManager.getInstance().setYoungMode(false);
                    ToastUtils.show("关闭青少年模式成功");
                    ARouter.getInstance().build("/service/welcome").navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            UserManager.getInstance().clear();
                        }
                    });
                } else {
                    // When a code exists, the mode can be turned off only after YoungCodeActivity
                    // has checked that code.
                    ARouter.getInstance().build("/service/young_code").navigation();
                }
            } else {
                if (TextUtils.isEmpty(code)) {
                    // The mode cannot be turned on until a code exists, so the user is sent to the
                    // code screen to set one.
                    ARouter.getInstance().build("/service/young_code").navigation();
                } else {
                    ThemeManager.getInstance().setYoungMode(true);
                    // Blanking the saved token and user info signs the device out before youth
                    // mode starts.
                    DeviceInfoManager.getInstance().setToken("");
                    DeviceInfoManager.getInstance().setUserInfo("");
                    ToastUtils.show("开启青少年模式成功");
                    ARouter.getInstance().build("/service/welcome").navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            UserManager.getInstance().clear();
                        }
                    });
                }
            }
        }
    }
}
