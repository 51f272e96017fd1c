/*
 * Collects a four-digit youth code and acts on it according to the current mode. When the mode is
 * off, the entered code is sent to the confirm screen so it can be set. When the mode is on, the
 * entry is compared with the stored code, and a match switches the mode off, routes to the welcome
 * screen and clears the user session. The Next button stays disabled until exactly four digits are
 * present.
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
import com.tuo.customview.VerificationCodeView;
import com.garrolin.libbase.base.activity.BaseRxActivity;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;

import app.state.ThemeManager;
import app.state.UserManager;

import com.alibaba.android.arouter.facade.callback.NavCallback;

import app.util2.ToastUtils;

@Route(path = "/service/young_code")
public class YoungCodeActivity extends BaseRxActivity {
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.tv_tip)
    TextView tvTip;
    @BindView(R2.id.codeView)
    VerificationCodeView codeView;
    @BindView(R2.id.tv_next)
    TextView tvNext;
    /**
     * Captured when the views are built. onClick relies on this snapshot, not on a fresh read.
     */
    private boolean youthModeOn;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_young_code;
    }

    @Override
    protected void initViews() {
        // Opens the keyboard on the code field straight away, so the user can type without tapping
        // the field first.
        KeyboardUtils.showSoftInput(codeView.getEditText());
        youthModeOn = ThemeManager.getInstance().isYoungMode();
        if (!youthModeOn) {
            tvName.setText("设置密码");
            tvTip.setText("启动青少年模式，需先设置独立密码");
        } else {
            tvName.setText("输入密码");
            tvTip.setText("关闭青少年模式需要验证身份");
        }
        // Next starts disabled, because the code field is empty at this point.
        setNextButtonEnabled(false);
    }

    @Override
    protected void initData() {
        super.initData();
        codeView.setInputCompleteListener(new VerificationCodeView.InputCompleteListener() {
            @Override
            public void inputComplete() {
                // The input is checked for exactly four characters: with four digits Next is
                // enabled and the keyboard is hidden; with any other length Next stays disabled.
                if (codeView.getInputContent().length() == 4) {
                    KeyboardUtils.hideSoftInput(codeView.getEditText());
                    setNextButtonEnabled(true);
                } else {
                    setNextButtonEnabled(false);
                }
            }

            @Override
            public void deleteContent() {
                // After a deletion the length can no longer be four, so this normally disables
                // Next again.
                setNextButtonEnabled(codeView.getInputContent().length() == 4);
            }
        });
    }

    /**
     * Dims the button to 40% opacity and disables it; this is the only thing that stops clicks
     * from shorter entries.
     */
    private void setNextButtonEnabled(boolean enabled) {
        if (enabled) {
            tvNext.setAlpha(1f);
            tvNext.setEnabled(true);
        } else {
            tvNext.setAlpha(0.4f);
            tvNext.setEnabled(false);
        }

    }

    @OnClick(R2.id.tv_next)
    public void onClick(View v) {
        if (v.getId() == R.id.tv_next) {
            if (youthModeOn) {
                // TextUtils.equals treats two nulls as equal and otherwise compares the strings'
                // contents.
                if (TextUtils.equals(codeView.getInputContent(), ThemeManager.getInstance().getYoungCode())) {
                    ThemeManager.getInstance().setYoungMode(false);
                    ARouter.getInstance().build("/service/welcome").navigation(this, new NavCallback() {
                        @Override
                        public void onArrival(Postcard postcard) {
                            UserManager.getInstance().clear();
                        }
                    });
                } else {
                    ToastUtils.show("密码有误");
                }
            } else {
                // The code is not saved at this point. It is passed on under the "code" extra so
                // the confirm screen can check the second entry.
                ARouter.getInstance().build("/service/young_code_confirm")
                        .withString("code", codeView.getInputContent()).navigation();
            }
        }
    }
}
