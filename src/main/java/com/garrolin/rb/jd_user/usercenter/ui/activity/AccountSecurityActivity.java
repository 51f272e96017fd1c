/*
 * Shows the account id and whether WeChat, phone and QQ are bound, and starts the rebind flows.
 * afterViews asks the presenter for third-party accounts, and UserOtherAccountReturn stores the
 * result and fills the labels. WeChat binding sends a SendAuth request through the shared api and
 * waits for an event-bus event with code WeCat_AuthorCLOSE, whose data is passed to bindWechat. QQ
 * login results come back through onActivityResult to BaseUiListener, which sends the token to
 * bindQq. receiveEvent gets events only because isRegisterEventBus returns true.
 */
package com.garrolin.rb.jd_user.usercenter.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.garrolin.rb.jd_core.bean.RbSuccessBean;
import com.garrolin.rb.jd_core.common.BaseApplication;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.jd_user.R;
import com.garrolin.rb.jd_user.R2;
import com.garrolin.rb.jd_user.usercenter.iview.AccountSecurityIView;
import com.garrolin.rb.jd_user.usercenter.presenter.AccountSecurityPresenter;
import com.garrolin.rb.jd_user.usercenter.service.bean.UserOtherAccountBean;
import com.garrolin.rb.jd_user.usercenter.ui.pop.EditMaterialsEdit_Pop;
import com.garrolin.rb.jd_user.usercenter.ui.pop.EditMaterialsTipPop;

import org.json.JSONException;
import org.json.JSONObject;

/*
 *账号与安全
 */
public class AccountSecurityActivity extends BaseMvpActivity<AccountSecurityPresenter> implements AccountSecurityIView {
    EditMaterialsEdit_Pop editMaterialsEdit_pop;
    EditMaterialsTipPop editMaterialsTipPop;
    @BindView(R2.id.aEditMaterals_Txt_XiYueNum)
    TextView aEditMaterals_Txt_XiYueNum;
    @BindView(R2.id.aEditMaterals_Txt_Wecat)
    TextView aEditMaterals_Txt_Wecat;
    @BindView(R2.id.aEditMaterals_Txt_Phone)
    TextView aEditMaterals_Txt_Phone;
    @BindView(R2.id.aEditMaterals_Txt_QQ)
    TextView aEditMaterals_Txt_QQ;

    private BaseUiListener mIUiListener;
    Tencent mTencent;              //qq
    UserInfo mUserInfo;            //qq用户信息
    /**
     * receiveEvent compares incoming event codes with this value, so the code that posts the event
     * must use the same constant.
     */
    public static final int WeCat_AuthorCLOSE = 1118481;

    /**
     * Built once in afterViews and sent again on every WeChat row tap.
     */
    SendAuth.Req req;//申请
    /**
     * Stays null until UserOtherAccountReturn. initView dereferences it without a check, so
     * initView must run only after that callback.
     */
    UserOtherAccountBean userOtherAccountBeans;  //获取三方账号

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_security;
    }

    @Override
    public void afterViews() {
        mPresenter = new AccountSecurityPresenter(this);
        mPresenter.mView = this;
        // The request is asynchronous; the labels keep their layout text until
        // UserOtherAccountReturn arrives.
        mPresenter.UserOtherAccount();   //获取三方账号

        //微信申请
        req = new SendAuth.Req();
        // The "snsapi_userinfo" scope asks WeChat for user-info permission, not just a silent
        // login.
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";

        //QQ
        mIUiListener = new BaseUiListener();
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", getApplicationContext());
    }

    @OnClick({R2.id.aAccountSecurity_Img_Back})
    public void aAccountSecurity_Img_Back() {
        finish();
    }

    /**
     * 展示数据
     */
    private void initView() {
        // The chain getData().getOtherAccount() is not null-checked. The oid is turned into text
        // with String.valueOf.
        aEditMaterals_Txt_XiYueNum.setText(String.valueOf(userOtherAccountBeans.getData().getOtherAccount().getOid()));  //账号

        // WeChat and QQ use the same rule: any non-null value shows 已绑定 and null shows 未绑定. The
        // phone row shows the number itself.
        if (userOtherAccountBeans.getData().getOtherAccount().getWechat() != null) {
            aEditMaterals_Txt_Wecat.setText("已绑定");
        } else {
            aEditMaterals_Txt_Wecat.setText("未绑定");
        }

        if (userOtherAccountBeans.getData().getOtherAccount().getPhone() != null) {
            aEditMaterals_Txt_Phone.setText(String.valueOf(userOtherAccountBeans.getData().getOtherAccount().getPhone()));
        } else {
            aEditMaterals_Txt_Phone.setText("未绑定");
        }

        if (userOtherAccountBeans.getData().getOtherAccount().getQq() != null) {
            aEditMaterals_Txt_QQ.setText("已绑定");
        } else {
            aEditMaterals_Txt_QQ.setText("未绑定");
        }
    }

    @OnClick({R2.id.aEditMaterals_Layout_Phone})
    public void aEditMaterals_Layout_Phone() {      //手机绑定和更换
        ARouter.getInstance().build("/user/updataphone").navigation();
        // Finishing here means the phone page does not return to this screen, so these labels are
        // fetched again only when the screen is opened anew.
        finish();
    }

    @OnClick({R2.id.aEditMaterals_Layout_Wecat})
    public void aEditMaterals_Layout_Wecat() {      //微信绑定和更换
        // This call only sends the request. The result arrives later as an event in receiveEvent.
        BaseApplication.api.sendReq(req);
    }

    @OnClick({R2.id.aEditMaterals_Layout_QQ})
    public void aEditMaterals_Layout_QQ() {      //qq绑定和更换
        // A tap starts login only when there is no valid session; with a valid session the tap
        // does nothing.
        if (!mTencent.isSessionValid()) {
            Log.e("mTencent", mTencent.getAppId() + "......" + mTencent.getOpenId());
            mTencent.login(this, "all", mIUiListener);
            // UserInfo takes the token as it is right after login starts, and its callback also
            // goes to mIUiListener, so onComplete can run for both responses.
            mUserInfo = new UserInfo(this, mTencent.getQQToken());
            mUserInfo.getUserInfo(mIUiListener);
        }

    }

    @OnClick({R2.id.aEditMaterals_Layout_Cancellation})
    public void aEditMaterals_Layout_Cancellation() {      //注销账号
        ARouter.getInstance().build("/home/jsweb")
                .withString("webTag", "AccountSecurity")
                .withString("isShowTab", "1")
                .withString("htmlurl", "https://api.reader.example/app-fiction/logout")

                .navigation();
    }

    @Override
    protected void receiveEvent(Event event) {
        // Events with any other code are ignored.
        if (event.getCode() == WeCat_AuthorCLOSE) {
            Log.e("授权成功", "...." + event.getData());
            ToastUtil.ToastMsg(this, "授权成功");
            // The event's data is converted to a string and sent as the WeChat credential for
            // binding.
            mPresenter.bindWechat(String.valueOf(event.getData()));

        }
    }


    @Override
    public void UserOtherAccountOnerrowReturn() {

    }

    @Override
    public void UserOtherAccountReturn(UserOtherAccountBean userOtherAccountBeans) {
        this.userOtherAccountBeans = userOtherAccountBeans;
        initView();
    }

    @Override
    public void BindWecatReturn(RbSuccessBean userOtherAccountBeans) {
        // On success it shows a toast and closes the screen instead of refreshing the labels.
        ToastUtil.ToastMsg(this, "换绑成功");
        finish();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /*
     * QQ登录
     *
     * */
    private class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            Log.e("LoginPhoneActivity", "response received");
            JSONObject obj = (JSONObject) response;
            try {
                // The access_token value is what is sent to bindQq. A response without that key
                // throws JSONException, which is caught and only printed.
                String openID = obj.getString("access_token");

                mPresenter.bindQq(openID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public void onError(UiError e) {
            Toast.makeText(AccountSecurityActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
        }

        public void onCancel() {
            Toast.makeText(AccountSecurityActivity.this, "授权取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onWarning(int i) {
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e("onActivityResult", ".........1111");
        // Only this request code is forwarded to Tencent.onActivityResultData, which delivers the
        // outcome to mIUiListener.
        if (requestCode == 11101) {
            Log.e("onActivityResult", ".........2222222");
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);


        }
        // super runs for every request code, including the one forwarded to Tencent.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
