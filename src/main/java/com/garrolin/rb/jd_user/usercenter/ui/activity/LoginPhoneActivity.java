/*
 * Runs the phone-login screen, which has three ways in: request an SMS code, WeChat authorization,
 * or QQ login, each blocked until the agreement checkbox is ticked. An SMS code request goes
 * through PhoneLoginPresenter; on success it routes to "/home/rbsendcode" with the number and
 * intent_ReadDetailTag. The WeChat request is sent through BaseApplication.api, and its result
 * comes back as an EventBus Event whose data is passed to LoginWecat. The QQ result reaches
 * onActivityResult, is forwarded to the SDK, and then reaches BaseUiListener, which passes the
 * access token to LoginQq.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.fm.openinstall.OpenInstall;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.common.BaseApplication;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.http.token.RBUserInfoBean;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.LimitOnClickListener;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.R;
import com.garrolin.rb.jd_user.R2;
import com.garrolin.rb.jd_user.usercenter.iview.PhoneLoginIView;
import com.garrolin.rb.jd_user.usercenter.presenter.PhoneLoginPresenter;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能描述：手机登录 获取验证码 页面
 */
@Route(path = "/user/rblogin")
public class LoginPhoneActivity extends BaseMvpActivity<PhoneLoginPresenter> implements PhoneLoginIView {
    @BindView(R2.id.aLoginPhone_Img_QQ)
    LinearLayout aLoginPhone_Img_QQ;

    /**
     * Built once in afterViews and reused unchanged for every WeChat tap.
     */
    SendAuth.Req req;

    /**
     * Event code that receiveEvent treats as a finished WeChat authorization.
     */
    public static final int WeCat_AuthorCLOSE = 1118481;
    @BindView(R2.id.aLoginPhone_CheckBox_Check)
    CheckBox aLoginPhone_CheckBox_Check;

    @BindView(R2.id.aPhoneLogin_Edt_Phone)
    EditText aPhoneLogin_Edt_Phone;
    @BindView(R2.id.aLoginPhone_View_Bg)
    View aLoginPhone_View_Bg;
    /**
     * Set by the generated Autowired injector from the Intent; it stays null when the caller
     * passes no tag, and is passed on unchanged to the code page.
     */
    @Autowired
    String intent_ReadDetailTag;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login_phone;

    }

    @Override
    public void afterViews() {
        mPresenter = new PhoneLoginPresenter(this);
        mPresenter.mView = this;
        req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; // 应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        // The SDK returns state unchanged with the result; here it is a fixed string rather than a
        // value made per request.
        req.state = "wechat_sdk_demo_test"; // 用于保持请求和回调的状态，授权请求后原样带回给第三方。该参数可用于防止csrf攻击（跨站请求伪造攻击），建议第三方带上该参数，可设置为简单的随机数加session进行校验

        //qq登录
        mIUiListener = new BaseUiListener();
        // Tencent类是SDK的主要实现类，开发者可以通过Tencent类访问腾讯开放的OpenAPI。
        // 其中APP_ID是分配给第三方应用的appid，类型为String。
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());

        // Listeners are wired last, because the QQ click handler uses mTencent and mIUiListener
        // created just above.
        initListener();

    }

    Handler mHandler = new Handler();

    private void initListener() {
        aLoginPhone_Img_QQ.setOnClickListener(new LimitOnClickListener() {
            @Override
            public void onLimitClick(View v) {
                if(!aLoginPhone_CheckBox_Check.isChecked()){
                    ToastUtil.ToastMsg(LoginPhoneActivity.this, "请勾选协议与政策");
                    return;
                }
                // Login starts only when there is no valid session; with a valid session the tap
                // does nothing.
                if (!mTencent.isSessionValid()) {
                    Log.e("mTencent",mTencent.getAppId()+"......"+mTencent.getOpenId());
                    mTencent.login(LoginPhoneActivity.this, "all", mIUiListener);
                    // The user-info request is built from the token as it stands right after login
                    // is called, and reports to the same listener as login.
                    mUserInfo = new UserInfo(LoginPhoneActivity.this, mTencent.getQQToken());
                    mUserInfo.getUserInfo(mIUiListener);
                }
            }
        });
        aPhoneLogin_Edt_Phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The button background is dimmed until 11 characters are entered; for example
                // "1381234" (7 characters) gives alpha 0.25, and any 11 or more give full opacity.
                if (charSequence.length() < 11){
                    aLoginPhone_View_Bg.setAlpha((float) 0.25);
                }else{
                    aLoginPhone_View_Bg.setAlpha(1);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick(R2.id.aPhomeLogin_Img_Back)
    public void aPhomeLogin_Img_Back() {
        finish();
    }
    @OnClick(R2.id.aLoginPhone_Txt_UserAgreement)
    public void aLoginPhone_Txt_UserAgreement() {
        goHtml("useragreement");
    }
    @OnClick(R2.id.aLoginPhone_Txt_PrivacyAgreement)
    public void aLoginPhone_Txt_PrivacyAgreement() {
        goHtml("privacy");
    }
    public void goHtml(String type) {
        ARouter.getInstance()
                .build("/home/jsweb")
                .withString("webTag","LoginPhoneActivity")
                .withString("isShowTab","1")
                .withString("htmlurl",type)
                .navigation();
    }

    @OnClick(R2.id.aLoginPhone_Layout_GetSmsCode)
    public void aLoginPhone_Layout_GetSmsCode() {

        // Checks run in order empty number, unchecked agreement, then length, and stop at the
        // first failure; only the length is checked, so 12 characters are also accepted.
        if (aPhoneLogin_Edt_Phone.getText().toString().equals("")) {
            ToastUtil.ToastMsg(this, "请输入手机号");
            return;
        }

        if(!aLoginPhone_CheckBox_Check.isChecked()){
            ToastUtil.ToastMsg(this, "请勾选协议与政策");
            return;
        }

        if (aPhoneLogin_Edt_Phone.getText().toString().length() >= 11) {

            mPresenter.LoginGetPhoneCode(aPhoneLogin_Edt_Phone.getText().toString(),"1");
            return;
        } else {
            ToastUtil.ToastMsg(this, "请输入正确手机号");
            return;
        }
    }

    @Override
    public void LoginGetPhoneCodeOnerrowReturn() {

    }

    @Override
    public void LoginGetPhoneCodeReturn(RbSuccessBean result) {
        ToastUtil.ToastMsg(this, "验证码发送成功");
        // The number is read from the field again at callback time, so an edit made while the
        // request was pending is what gets forwarded.
        ARouter.getInstance()
                .build("/home/rbsendcode")
                .withString("intent_ReadDetailTag", intent_ReadDetailTag)
                .withString("mobile", aPhoneLogin_Edt_Phone.getText().toString())//发送验证码成功跳转  跳转过去需要使用的内容
                .navigation();
    }

    @OnClick(R2.id.aLoginPhone_Img_Wecat)
    public void aLoginPhone_Img_Wecat() {
        if(!aLoginPhone_CheckBox_Check.isChecked()){
            ToastUtil.ToastMsg(this, "请勾选协议与政策");
            return;
        }
          wx_SendAuth();
    }
    public void wx_SendAuth() {
        // Sends the stored request through the shared API object kept on BaseApplication.
        BaseApplication.api.sendReq(req);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected void receiveEvent(Event event) {
        // Only events with this code are handled; their data is turned into a string with
        // String.valueOf, so null data becomes "null".
        if (event.getCode() == WeCat_AuthorCLOSE) {
            Log.e("授权成功","....");
            ToastUtil.ToastMsg(this,"授权成功");
              mPresenter.LoginWecat(String.valueOf(event.getData()));
        }
    }

    @Override
    public void LoginWecatReturn(RBUserInfoBean result) {
            // Registration is reported on every successful WeChat login, before the screens close.
            OpenInstall.reportRegister();
        // Both branches make the same three finish calls; only the null-tag branch catches a
        // failure and still closes this screen.
        if(intent_ReadDetailTag==null){
            Log.e("LoginWecatReturn",".............");
            try {
                   finishActivity(OneKeyLoginActivity.class);
                   finishActivity(LoginPhoneActivity.class);
                   finish();
            }catch (Exception e){
                finish();
            }
        }else{
            Log.e("LoginWecatReturn2222",".............");
            finishActivity(OneKeyLoginActivity.class);
            finishActivity(LoginPhoneActivity.class);
            finish();
        }
    }

    @Override
    public void LoginWecatOnerrowReturn() {
        ToastUtil.ToastMsg(this,"登录失败");
    }




    //QQ登录 回调方法    start
    UserInfo mUserInfo;
    Tencent mTencent;
    /**
     * 自定义监听器，接收QQ登录的回调
     */
    private BaseUiListener mIUiListener;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results with this request code go to the SDK, which delivers them to mIUiListener;
        // super runs for every result.
        if (requestCode == 11101) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    private class BaseUiListener implements IUiListener {
        @Override
        public void onError(UiError e) {
            //"访问出错"
        }

        @Override
        public void onComplete(Object response) {
            Log.e("LoginPhoneActivity", "response received");
            // The response is cast to JSONObject and its "access_token" value is passed to
            // LoginQq; if that key is missing the JSONException is printed and no login request is
            // sent.
            JSONObject obj = (JSONObject) response;
            try {
                String openID = obj.getString("access_token");
                mPresenter.LoginQq(openID);//登录 或注册
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancel() {
            // Cancelling shows a toast, while onError and onWarning do nothing.
            Toast.makeText(LoginPhoneActivity.this, "授权取消", Toast.LENGTH_SHORT).show();

        }

        @Override
        public void onWarning(int i) {

        }
    }
    //QQ登录 回调方法    end
}
