/*
 * Second step of the youth mode password: the first entry arrives as the code extra, and the first
 * step's layout is reused with new texts. The next button stays dimmed and disabled until four
 * characters are typed. A click compares them with the first entry; on a match it saves the
 * password, turns youth mode on, replaces the stored token and user info, and opens the welcome
 * route.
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.garrolin.libbase.base.activity.BaseRxActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.tuo.customview.VerificationCodeView;

import app.state.DeviceInfoManager;
import app.state.ThemeManager;
import app.state.UserManager;
import app.util2.ToastUtils;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Youth mode, second step: the password chosen on YoungCodeActivity entered again; when both agree
 * it is kept, youth mode turns on and the app restarts logged out.
 */
@Route(path = "/service/young_code_confirm")
public class ConfirmCodeActivity extends BaseRxActivity {

    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.codeView)
    VerificationCodeView codeView;
    @BindView(R2.id.tv_next)
    TextView tvNext;

    private String code;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_young_code;
    }

    @Override
    protected void initViews() {
        code = getIntent().getStringExtra("code");
        tvName.setText("确认密码");
        tvTip.setText("请再次输入密码");
        KeyboardUtils.showSoftInput(codeView.getEditText());
        setNextButtonEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // Both the complete and the delete callbacks recompute the state, so deleting a
                // digit after a full entry disables the button again; for example, 4 characters
                // enable it and 3 disable it.
                setNextButtonEnabled(codeView.getInputContent().length() == 4);
            }

            @Override
            public void deleteContent() {
                setNextButtonEnabled(codeView.getInputContent().length() == 4);
            }
        });
    }

    private void setNextButtonEnabled(boolean enabled) {
        tvNext.setAlpha(enabled ? 1f : 0.4f);
        tvNext.setEnabled(enabled);
    }

    @OnClick(R2.id.tv_next)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_next) {
            // TextUtils.equals is null safe; on a mismatch the typed entry stays and nothing is
            // saved.
            if (!TextUtils.equals(codeView.getInputContent(), code)) {
                ToastUtils.show("两次输入的密码不一致");
                return;
            }
            ThemeManager.getInstance().setCodeYoung(code);
            ThemeManager.getInstance().setYoungMode(true);
            // State is written before navigating, so the welcome route already sees youth mode on
            // and the replaced token.
            DeviceInfoManager.getInstance().setToken("");
            DeviceInfoManager.getInstance().setUserInfo("");
            ToastUtils.show("开启青少年模式成功");
            ARouter.getInstance().build("/service/welcome").navigation(this, new NavCallback() {
                @Override
                public void onArrival(Postcard postcard) {
                    // The user manager is cleared only once the welcome route has arrived, not
                    // when the route fails to open.
                    UserManager.getInstance().clear();
                }
            });
        }
    }
}
