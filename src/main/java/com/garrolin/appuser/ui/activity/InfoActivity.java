/*
 * Shows the account's id, masked phone number and WeChat/QQ binding state, and starts binding or
 * changing each one. Info is loaded by the presenter on every resume, on pull-to-refresh and after
 * a successful bind, and comes back through onInfo or onInfoError, both of which stop the refresh
 * indicator. onInfo keeps the result in thirdInfo, which the phone row reads when tapped. Binding
 * is split in two: the row click starts the platform's auth flow, and the resulting code arrives
 * later as an event-bus message that onEventMessage passes to the presenter.
 */
package com.garrolin.appuser.ui.activity;

import app.codes.CodedValue;
import app.text.StringUtils;

import android.text.TextUtils;
import android.view.View;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.allen.library.SuperTextView;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garrolin.appuser.R;
import com.garrolin.appuser.ui.contract.InfoContract;
import com.garrolin.appuser.ui.presenter.InfoPresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.widget.refresh.MyRefreshLayout;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.server.entity.user.ThirdInfo;

import app.util2.ToastUtils;

@Route(path = "/user/info")
public class InfoActivity extends BasePresenterActivity<InfoPresenter>
    implements InfoContract.IView {
  @BindView(R.id.tv_id)
  SuperTextView tvId;

  @BindView(R.id.tv_wx)
  SuperTextView tvWx;

  @BindView(R.id.tv_phone)
  SuperTextView tvPhone;

  @BindView(R.id.tv_qq)
  SuperTextView tvQq;

  @BindView(R.id.tv_unregister)
  SuperTextView tvUnregister;

  @BindView(R.id.mFreshView)
  MyRefreshLayout mFreshView;

  /**
   * Stays null until the first onInfo, so the phone row does nothing before info has loaded.
   */
  private ThirdInfo thirdInfo;

  @Override
  protected int getLayoutId() {
    return R.layout.user_activity_info;
  }

  @Override
  protected void initViews() {

  }

  /**
   * Each row uses the same rule: an empty value shows the unbound label in the title colour, and
   * anything else shows the bound text, or the masked number for the phone, in the grey text_888
   * colour.
   */
  private void showInfo(ThirdInfo thirdInfo) {
    tvId.setRightString(thirdInfo.getOid());
    tvPhone.setRightString(TextUtils.isEmpty(thirdInfo.getPhone()) ? "未绑定" : StringUtils.maskPhone(thirdInfo.getPhone()));
    tvPhone.setRightTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(thirdInfo.getPhone()) ? R.color.text_title : R.color.text_888));
    tvWx.setRightString(TextUtils.isEmpty(thirdInfo.getWechat()) ? "未绑定" : "已绑定");
    tvWx.setRightTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(thirdInfo.getWechat()) ? R.color.text_title : R.color.text_888));
    tvQq.setRightString(TextUtils.isEmpty(thirdInfo.getQq()) ? "未绑定" : "已绑定");
    tvQq.setRightTextColor(ContextCompat.getColor(this, TextUtils.isEmpty(thirdInfo.getQq()) ? R.color.text_title : R.color.text_888));
  }

  @Override
  protected void initListeners() {
    super.initListeners();

  }

  @Override
  protected void initData() {
    super.initData();
    // A pull only asks the presenter to reload; the indicator is stopped later by onInfo or
    // onInfoError.
    mFreshView.setOnRefreshListener(this::loadInfo);
  }

  @Override
  protected boolean isEventBusEnabled() {
    // Returning true makes the base class deliver bus events to onEventMessage, which the WeChat
    // and QQ bind flows depend on.
    return true;
  }

  @Override
  protected void onEventMessage(CodedValue value) {
    // account binding results arrive as bus events carrying the auth code
    switch (value.getCode()) {
      // Code 37 carries a WeChat auth code and 38 a QQ one; the value is cast to String, so any
      // other payload type under these codes would throw ClassCastException.
      case 37:
        getPresenter().bindWx((String) value.getValue());
        break;
      case 38:
        getPresenter().bindQQ((String) value.getValue());
        break;
    }
  }

  @OnClick({R.id.tv_id, R.id.tv_wx, R.id.tv_phone, R.id.tv_qq, R.id.tv_unregister,})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_id:

        break;
      case R.id.tv_wx:
        // The auth request goes to the WeChat app only if it is installed; its reply does not
        // return through this method.
        if (ThirdPartySdkManager.getInstance().getWxApi().isWXAppInstalled()) {
          final SendAuth.Req req = new SendAuth.Req();
          req.scope = "snsapi_userinfo";
          req.state = "wechat_sdk_微信登录";
          ThirdPartySdkManager.getInstance().getWxApi().sendReq(req);
        } else {
          ToastUtils.show("请安装微信");
        }
        break;
      case R.id.tv_phone:
        if (thirdInfo == null) return;
        // An empty phone opens the bind screen and a present one opens the change screen; the
        // current phone is passed either way.
        ARouter.getInstance().build(TextUtils.isEmpty(thirdInfo.getPhone()) ? "/service/bind_phone" : "/service/change_phone")
            .withString("phone", thirdInfo.getPhone()).navigation();
        break;
      case R.id.tv_qq:
        // Installation is checked through the UMeng share API before opening the QQ login route.
        boolean isInstall = UMShareAPI.get(this).isInstall(this, SHARE_MEDIA.QQ);
        if (isInstall) {
          ARouter.getInstance().build("/service/login_qq").navigation();
        } else {
          ToastUtils.show("请安装qq");
        }
        break;
      case R.id.tv_unregister:
        ARouter.getInstance().build("/service/web").withString("url", "/logout").navigation();
        break;
    }

  }

  @Override
  public void showMessage(String message) {
    ToastUtils.show(message);
  }

  private void loadInfo(RefreshLayout refreshLayout) {
    getPresenter().loadInfo();
  }

  @Override
  public void onInfo(ThirdInfo thirdInfo) {
    mFreshView.stopRefreshing();
    this.thirdInfo = thirdInfo;
    showInfo(thirdInfo);
  }

  @Override
  public void onInfoError(Throwable e) {
    mFreshView.stopRefreshing();
    ToastUtils.show(e.getMessage());
  }

  @Override
  public void onBindSucc() {
    // Reloading after a bind refreshes the WeChat and QQ rows with the new state.
    getPresenter().loadInfo();
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloading on every resume means returning from the phone or login screens shows current
    // data.
    getPresenter().loadInfo();
  }
}
