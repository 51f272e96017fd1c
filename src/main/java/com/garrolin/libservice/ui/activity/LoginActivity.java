/*
 * Runs the login screen: phone-number login by SMS code, plus WeChat and QQ login, each gated on a
 * privacy-consent checkbox. Typing exactly 11 characters enables the code button. Each login tap
 * first checks consent. If the box is unticked, PrivacyDialog is shown, and its agree callback
 * ticks the box and continues. Otherwise the tap asks the presenter for a code or starts a
 * third-party flow. Third-party results arrive as event codes 37 and 38 and are handed to the
 * presenter, whose callbacks onCode, onLogin and the error methods move on or show a toast.
 * initDeviceInfo collects device ID, Android ID and OAID before third-party logins and before a
 * code request made with the box already ticked.
 */
package com.garrolin.libservice.ui.activity;

import android.Manifest;
import android.provider.Settings;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.hawk.Hawk;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.ui.contract.LoginContract;
import com.garrolin.libservice.ui.dialog.PrivacyDialog;
import com.garrolin.libservice.ui.presenter.LoginPresenter;

import app.state.DeviceInfoManager;
import app.state.ThemeManager;
import app.state.UserManager;

import app.codes.CodedValue;

import app.util2.ToastUtils;

import dialog.DialogHelper;

import bus.EventBus2;

/**
 * @Desc 登录页
 */
@Route(path = "/service/login")
public class LoginActivity extends BasePresenterActivity<LoginPresenter> implements LoginContract.IView {

    @BindView(R2.id.et_phone)
    EditText etPhone;
    @BindView(R2.id.tv_code)
    TextView tvCode;
    @BindView(R2.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R2.id.iv_privacy)
    ImageView ivPrivacy;

    /**
     * Opts this screen in to the base activity's event handling; onEventMessage below relies on it
     * for codes 37 and 38.
     */
    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        // Night mode picks a separate layout file, so both layouts must define every view ID bound
        // to the fields above, or the required-view lookup fails.
        return ThemeManager.getInstance().isNightMode() ? R.layout.activity_login_night : R.layout.activity_login;
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // Status-bar icons are dark in day mode and light in night mode, so they stay visible on
        // the transparent bar.
        ImmersionBar.with(this)
                .reset()
                .statusBarDarkFont(!ThemeManager.getInstance().isNightMode())
                .statusBarColor(R.color.color_trans)
                .init();
    }

    @Override
    protected void initViews() {
        // The code button starts disabled and dimmed; the watcher below is what re-enables it.
        setCodeEnabled(false);
        initPrivacyText();
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the length is checked, not the characters: exactly 11 enables the button,
                // while 10 or 12 leave it disabled at 0.7 alpha.
                if (s.toString().length() == 11) {
                    setCodeEnabled(true);
                } else {
                    setCodeEnabled(false);
                }
            }
        });
    }

    /**
     * Fills in missing device identifiers. The Android ID is read from system settings only when
     * none is stored yet.
     */
    private void initDeviceInfo() {
        // 1. 获取设备标识
        if (TextUtils.isEmpty(DeviceInfoManager.getInstance().getDeviceId())) {
            // READ_PHONE_STATE is requested only while no device ID is stored and the Hawk flag
            // permissionDenied is unset. A denial sets that flag, so the user is not asked again
            // while it stays set. The request is asynchronous, and its errors go to
            // onPermissionError.
            if (!Hawk.get("permissionDenied", false)) {
                // 1.1 未被拒绝过，申请权限
                new RxPermissions(this)
                        .request(Manifest.permission.READ_PHONE_STATE)
                        .subscribe(this::onPhoneStatePermission, LoginActivity::onPermissionError);
            }
        }
        // 2. 获取AndroidID
        if (TextUtils.isEmpty(DeviceInfoManager.getInstance().getAndroidId())) {
            ThemeManager.getInstance().setNeedRefresh(false);
            DeviceInfoManager.getInstance().setAndroidId(Settings.System.getString(BaseApplication.getContext().getContentResolver(), Settings.System.ANDROID_ID));
        }
        ThemeManager.getInstance().setRefresh(false);
    }

    private void initPrivacyText() {
        // LinkMovementMethod is what makes the ClickableSpans respond to taps.
        tvPrivacy.setMovementMethod(LinkMovementMethod.getInstance());
        // Span offsets below are character indices into this exact string. 7 to 13 covers 《用户协议》,
        // 13 holds the plain 及, and 14 to 20 covers 《隐私政策》, the last character at 19. Editing the
        // text requires recomputing every offset.
        SpannableString spannableString = new SpannableString("我已阅读并同意《用户协议》及《隐私政策》");
        ClickableSpan agreement = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance()
                        .build("/service/web")
                        .withString("url", "/useragreement")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Drops the default link underline; the colour comes from the ForegroundColorSpan
                // added below.
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(agreement, 7, 13, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        ClickableSpan privacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                ARouter.getInstance()
                        .build("/service/web")
                        .withString("url", "/notice?pageView=2022_3_18_01")
                        .navigation();
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(privacy, 14, 20, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // Two separate span objects are needed because one span instance can sit on a Spannable
        // only once; a second setSpan with the same object would just move it.
        ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(this, ThemeManager.getInstance().isNightMode() ? R.color.text_title_night : R.color.text_title));
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(ContextCompat.getColor(this, ThemeManager.getInstance().isNightMode() ? R.color.text_title_night : R.color.text_title));
        spannableString.setSpan(colorSpan1, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(colorSpan2, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight hides the tint that would otherwise flash on a tapped link.
        tvPrivacy.setHighlightColor(ContextCompat.getColor(this, R.color.color_trans));
        tvPrivacy.setText(spannableString);
    }

    /**
     * Receives the permission result. A grant starts an asynchronous OAID lookup whose callback
     * stores the value. A denial sets the flag that stops initDeviceInfo from asking again.
     */
    private void onPhoneStatePermission(Boolean granted) throws Throwable {
        // 1. 权限已授权
        if (granted) {
            com.github.gzuliyujiang.oaid.DeviceID.getOAID(this, new OaidCallback(this));
        } else {
            // 1.1 权限被拒绝
            Hawk.put("permissionDenied", true);
        }
    }

    /**
     * Permission errors are swallowed, so the login flow continues without a device ID.
     */
    private static void onPermissionError(Throwable error) throws Throwable {
    }

    private void loginByQq() {
        initDeviceInfo();
        // Only checks that QQ is installed; the login itself runs in QQLoginActivity, which posts
        // the access token back under code 38.
        boolean isQQInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ);
        if (isQQInstall) {
            ARouter.getInstance().build("/service/login_qq").navigation();
        } else {
            ToastUtils.show("请安装qq");
        }
    }

    private void loginByWechat() {
        initDeviceInfo();
        boolean isWXAppInstalled = ThirdPartySdkManager.getInstance().getWxApi().isWXAppInstalled();
        if (isWXAppInstalled) {
            // sendReq only hands this request to WeChat and returns nothing. onEventMessage
            // handles code 37 by passing its string value to the presenter's loginByWx.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_微信登录";
            ThirdPartySdkManager.getInstance().getWxApi().sendReq(req);
        } else {
            ToastUtils.show("请安装微信");
        }
    }

    @Override
    protected void onEventMessage(CodedValue param) {
        // The value is cast to String without a check, so an event with code 37 or 38 must carry a
        // String (QQLoginActivity posts the access token under 38). Other codes are ignored.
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

    @OnClick({R2.id.tv_code, R2.id.tv_wx, R2.id.tv_qq, R2.id.iv_privacy, R2.id.iv_back})
    public void onClick(View view) {
        int id = view.getId();
        // Acts only on exactly 11 characters, matching the watcher's enable rule. Unticked consent
        // returns early after showing PrivacyDialog, whose onAgree ticks the box and requests the
        // code itself.
        if (id == R.id.tv_code) {
            Editable editable = etPhone.getEditableText();
            if (editable.toString().length() == 11) {
                if (!ivPrivacy.isSelected()) {
                    DialogHelper.show(this, new PrivacyDialog(this, new PrivacyDialog.OnPrivacyListener() {
                        @Override
                        public void onAgree() {
                            ivPrivacy.setSelected(true);
                            getPresenter().requestCode(etPhone.getEditableText().toString());
                        }
                    }));
                    return;
                }
                initDeviceInfo();
                getPresenter().requestCode(etPhone.getEditableText().toString());
            }
        } else if (id == R.id.tv_wx) {
            if (!ivPrivacy.isSelected()) {
                DialogHelper.show(this, new PrivacyDialog(this, new PrivacyDialog.OnPrivacyListener() {
                    @Override
                    public void onAgree() {
                        ivPrivacy.setSelected(true);
                        loginByWechat();
                    }
                }));
                return;
            }
            loginByWechat();
        } else if (id == R.id.tv_qq) {
            if (!ivPrivacy.isSelected()) {
                DialogHelper.show(this, new PrivacyDialog(this, new PrivacyDialog.OnPrivacyListener() {
                    @Override
                    public void onAgree() {
                        ivPrivacy.setSelected(true);
                        loginByQq();
                    }
                }));
                return;
            }
            loginByQq();
        } else if (id == R.id.iv_privacy) {
            // Toggles the checkbox's selected state, which is the only consent flag the other
            // branches read.
            ivPrivacy.setSelected(!ivPrivacy.isSelected());
        } else if (id == R.id.iv_back) {
            // Back is blocked with a toast while the stored Android ID starts with eight zeros;
            // onKeyDown applies the same check to the hardware back key.
            if (isXiaomiTokenOccupied()) {
                return;
            }
            finish();
        }
    }

    @Override
    public void onCode() {
        // Passes the typed phone number to the code-entry screen and closes this one, so going
        // back from there does not return here.
        ARouter.getInstance()
                .build("/service/phone_code")
                .withString("phone", etPhone.getEditableText().toString())
                .navigation();
        finish();
    }

    @Override
    public void onLogin() {
        // A logged-in user closes the screen, and event 49 is posted for other listeners.
        // Otherwise the welcome route opens, with this screen left underneath.
        if (UserManager.getInstance().isLogin()) {
            finish();
            EventBus2.post(new CodedValue<>(49));
        } else {
            ARouter.getInstance()
                    .build("/service/welcome")
                    .navigation();
        }
    }

    @Override
    public void onCodeError(Throwable error) {
        ToastUtils.show(error.getMessage());
    }

    @Override
    public void onLoginError(Throwable error) {
        ToastUtils.show(error.getMessage());
    }

    /**
     * The disabled state is also shown as 0.7 alpha; enabled restores full opacity.
     */
    private void setCodeEnabled(boolean isEnabled) {
        tvCode.setEnabled(isEnabled);
        tvCode.setAlpha(isEnabled ? 1.0f : 0.7f);
    }

    /**
     * Null-safe check on the stored Android ID; true shows a toast and tells the caller to drop
     * the back action.
     */
    private boolean isXiaomiTokenOccupied() {
        if (DeviceInfoManager.getInstance().getAndroidId() != null
                && DeviceInfoManager.getInstance().getAndroidId().startsWith("00000000")) {
            ToastUtils.show("小米空白通行证已被占用，请先登录");
            return true;
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key so the activity stays open; all other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && isXiaomiTokenOccupied()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
