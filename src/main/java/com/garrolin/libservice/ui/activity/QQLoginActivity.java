/*
 * Hosts the Tencent SDK's QQ login and reports the outcome. initViews starts login only when the
 * SDK has no valid session. The SDK's answer comes back through onActivityResult, which passes
 * request code 11101 to Tencent.onActivityResultData, and that calls this class's IUiListener
 * methods. On success the access_token is posted as CodedValue 38, which LoginActivity forwards to
 * its presenter. Errors show a toast and close the screen; cancel just closes it.
 */
package com.garrolin.libservice.ui.activity;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.garrolin.libbase.base.activity.BaseActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;

import app.codes.CodedValue;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

import app.util2.ToastUtils;

@Route(path = "/service/login_qq")
public class QQLoginActivity extends BaseActivity implements IUiListener {
    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_qq;
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        ImmersionBar.with(this)
                .reset()
                .statusBarColor(R.color.color_trans)
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void initViews() {
        if (!ThirdPartySdkManager.getInstance().getTencent().isSessionValid()) {
            // This activity is both the host the SDK launches from and the listener that receives
            // the result; "all" is the scope string passed through.
            ThirdPartySdkManager.getInstance().getTencent().login(this, "all", this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, this);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onComplete(Object o) {
        // A response without access_token throws into the empty catch, so nothing is posted.
        JSONObject jsonObject = (JSONObject) o;
        try {
            String accessToken = jsonObject.getString("access_token");
            EventBus.getDefault().post(new CodedValue<>(38, accessToken));
            finish();
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(UiError uiError) {
        ToastUtils.show(uiError.errorMessage);
        finish();
    }

    @Override
    public void onCancel() {
        finish();
    }

    @Override
    public void onWarning(int i) {

    }
}
