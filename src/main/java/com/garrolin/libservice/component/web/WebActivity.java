/*
 * Shows an in-app web page in AgentWeb and lets that page drive payments, rewarded video ads and a
 * privacy consent choice. The target url and the privacy flag come in as routed intent extras.
 * initViews builds the web view, exposes JsBridgeProxy to the page as "AndroidWebView", and loads
 * the url. The presenter returns payment orders as strings; these go to WeChat or through Alipay
 * on a worker thread. Their results arrive on the main thread, where success re-runs the page's
 * onH5PageInit() and reloads member and account data. Other commands arrive as coded bus events in
 * onEventMessage.
 */
package com.garrolin.libservice.component.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.DownloadListener;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.IWebLayout;
import com.just.agentweb.WebChromeClient;
import com.just.agentweb.WebViewClient;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.compliance.DownloadConfirmCallBack;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.util.AdError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.umeng.socialize.UMShareAPI;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.helper.manager.FastLoginNavigator;
import com.garrolin.libservice.helper.manager.ThirdPartySdkManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.pay.MemberShip;
import com.garrolin.libservice.server.entity.pay.PayResult;
import com.garrolin.libservice.server.entity.pay.VipPay;
import com.garrolin.libservice.server.entity.user.Payment;
import com.garrolin.libservice.ui.contract.WebContract;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.presenter.WebPresenter;

import app.state.ThemeManager;

import app.codes.CodedValue;

import bus.EventBus2;

import app.util2.ToastUtils;

import dialog.DialogHelper;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

@Route(path = "/service/web")
public class WebActivity extends BasePresenterActivity<WebPresenter> implements WebContract.IView {
    @BindView(R2.id.contentLayout)
    LinearLayout mContentLayout;
    @BindView(R2.id.rl_privacy)
    RelativeLayout rlPrivacy;

    private AgentWeb agentWeb;
    private static final int MSG_PAY = 1;
    @Autowired(name = "url")
    String url;
    @Autowired(name = "show")
    boolean showPrivacy;

    private boolean yearVip;

    private RewardVideoAD rewardVideoAD;

    /**
     * Created with the no-argument Handler constructor, so it runs on the thread that builds the
     * activity. That is how Alipay results posted from the worker thread get back to the UI thread
     * before toasts and JS calls.
     */
    private Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_PAY) {
                // msg.obj is the raw result map that payV2 returned, as posted by
                // payWithAlipayOrder and payWithAlipayPayment.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultStatus = payResult.getResultStatus();
                // Only the status string "9000" counts as success; every other status, including a
                // missing one, shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.show("支付成功！");
                    // The refresh waits 1.5 s and is posted through the content layout, so it runs
                    // later on the UI thread. It does the same work as refreshH5Page.
                    mContentLayout.postDelayed(this::refreshPage, 1500);
                } else {
                    ToastUtils.show("支付失败，请重试!");
                }
            }
        }

        private void refreshPage() {
            agentWeb.getJsAccessEntrace().callJs("onH5PageInit()");
            getPresenter().loadUserMember();
            getPresenter().loadAccount();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initCommon() {
        super.initCommon();
        // Resets the status bar to dark icons on a transparent background. initViews may later
        // switch to light icons for vip or year pages.
        ImmersionBar
                .with(this)
                .reset()
                .statusBarDarkFont(true)
                .statusBarColor(R.color.color_trans)
                .init();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The year-VIP state is captured once, here. onAccountVip compares against this snapshot
        // rather than the current state.
        yearVip = UserInfoManager.getInstance().isYearVip();
        // The ad SDK is set up only when the shared flag says it is not ready and ads are not
        // disabled. Only a successful start sets the flag, so a failed start is retried the next
        // time this activity is created.
        if (!ThemeManager.getInstance().isAdReady() && !ThemeManager.getInstance().isAdDisabled()) {
            Map<String, Boolean> features = new HashMap<>();
            features.put("cell_id", false);//禁用获取基站信息
            features.put("android_id", false);//禁用adi参数
            features.put("mipaddr", false);//禁用mipaddr参数
            features.put("wipaddr", false);//禁用wipaddr参数
            features.put("soate", false);//禁用soate参数
            GlobalSetting.setConvOptimizeInfo(features);
            GDTAdSdk.initWithoutStart(BaseApplication.getContext(), "YOUR_GDT_APP_ID");
            // Start is asynchronous. Until onStartSuccess runs, requestRewardVideo returns without
            // loading anything.
            GDTAdSdk.start(new GDTAdSdk.OnStartListener() {
                @Override
                public void onStartFailed(Exception e) {
                    ToastUtils.show(e.getMessage());
                }

                @Override
                public void onStartSuccess() {
                    ThemeManager.getInstance().setAdReady(true);
                }
            });
        }
    }

    @Override
    public void onAccountVip(boolean isSucc) {
        // The event is posted only when the account call succeeded and the user was not a year VIP
        // when the page opened.
        if (!yearVip && isSucc) {
            EventBus2.post(new CodedValue<>(134));
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void initViews() {
        // Builds the AgentWeb configuration without loading anything yet. The page is loaded only
        // in the go(url) call below, after url has been completed.
        AgentWeb.CommonBuilder builder = AgentWeb.with(this)
                .setAgentWebParent(mContentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(chromeClient)
                .setWebViewClient(new WebViewClient() {
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }

                    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        return super.shouldOverrideUrlLoading(view, request);
                    }
                })
                .setMainFrameErrorView(R.layout.agentweb_error_page, -1)
                .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
                .setWebLayout(new WebLayout(this))
                .interceptUnkownUrl();
        // A url that does not contain "http" anywhere is treated as a path under the H5 base. For
        // example, "member/index" becomes the result of getUrlH5() followed by "member/index". A
        // url containing "http" anywhere is loaded unchanged.
        if (!TextUtils.isEmpty(url) && !url.contains("http")) {
            url = ServerConfig.get().getUrlH5() + url;
        }
        // This check runs on the completed url. Any url containing "vip" or "year" switches the
        // status bar to light icons.
        if (!TextUtils.isEmpty(url) && (url.contains("vip") || url.contains("year"))) {
            ImmersionBar
                    .with(this)
                    .statusBarDarkFont(false)
                    .statusBarColor(R.color.color_trans)
                    .init();
        }
        // go(url) starts loading immediately. The JS interface and the download listener below are
        // attached right after loading starts.
        agentWeb = builder.createAgentWeb()
                .ready()
                .go(url);
        // The page calls into JsBridgeProxy through the JavaScript name "AndroidWebView". The
        // proxy receives both the AgentWeb instance and this activity.
        agentWeb.getJsInterfaceHolder()
                .addJavaObject("AndroidWebView", new JsBridgeProxy(agentWeb, this));
        agentWeb.getWebCreator()
                .getWebView()
                .setDownloadListener(new DownloadHandler(this));
        // The privacy bar is only ever made visible here, when the "show" extra was true. Its
        // tv_yes and tv_no buttons both end the activity.
        if (showPrivacy) {
            rlPrivacy.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hands every download the page starts to whatever app handles an ACTION_VIEW intent for that
     * url. The user agent, content disposition, mime type and length are ignored.
     */
    public static class DownloadHandler implements DownloadListener {
        private Context context;

        public DownloadHandler(Context context) {
            this.context = context;
        }

        @Override
        public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            context.startActivity(intent); // 启动浏览器下载
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the UMeng share API so share flows started from this page
        // can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onAddSucc() {
        agentWeb.getJsAccessEntrace().callJs("onH5PageInit()");
    }

    @Override
    public void showMessage(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void onCreateError(Throwable throwable) {
        // Only an error whose message is exactly "用户未登录" sends the user to fast login. Every other
        // error, including one with a null message, is shown as an error toast.
        if (TextUtils.equals("用户未登录", throwable.getMessage())) {
            FastLoginNavigator.getInstance().navigateToFastLogin();
        } else {
            ToastUtils.showError(throwable.getMessage());
        }
    }

    @Override
    public void onCreateOrder(String orderInfo, boolean wx) {
        // For WeChat, orderInfo must be JSON with appid, partnerid, prepayid, package, noncestr,
        // timestamp and sign. If any key is missing, or the JSON fails to parse, the exception is
        // swallowed and no request is sent. The result comes back later as a BaseResp in
        // onMessageEvent.
        if (wx) {
            try {
                JSONObject object = new JSONObject(orderInfo);
                PayReq payReq = new PayReq();
                payReq.appId = object.getString("appid");
                payReq.partnerId = object.getString("partnerid");
                payReq.prepayId = object.getString("prepayid");
                payReq.packageValue = object.getString("package");
                payReq.nonceStr = object.getString("noncestr");
                payReq.timeStamp = object.getString("timestamp");
                payReq.sign = object.getString("sign");
                ThirdPartySdkManager.getInstance()
                        .getWxApi()
                        .sendReq(payReq);
            } catch (Exception ignored) {
            }
        } else {
            // Alipay orders run on a new thread because payV2 blocks until the payment UI
            // finishes.
            Runnable payRunnable = () -> this.payWithAlipayOrder(orderInfo);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * Runs on the worker thread started by onCreateOrder. The second argument to payV2 is true.
     * The result map is handed to payHandler instead of touching views from this thread.
     */
    private void payWithAlipayOrder(String orderInfo) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = MSG_PAY;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    @Override
    public void onChargeCreate(Payment payment, boolean wx) {
        if (wx) {
            try {
                // Same WeChat flow as onCreateOrder, but the JSON comes from the Payment's order
                // info.
                JSONObject object = new JSONObject(payment.getOrderInfo());
                PayReq payReq = new PayReq();
                payReq.appId = object.getString("appid");
                payReq.partnerId = object.getString("partnerid");
                payReq.prepayId = object.getString("prepayid");
                payReq.packageValue = object.getString("package");
                payReq.nonceStr = object.getString("noncestr");
                payReq.timeStamp = object.getString("timestamp");
                payReq.sign = object.getString("sign");
                ThirdPartySdkManager.getInstance()
                        .getWxApi()
                        .sendReq(payReq);
            } catch (Exception ignored) {
            }
        } else {
            // Same Alipay path as onCreateOrder, using the Payment's order info.
            Runnable payRunnable = () -> this.payWithAlipayPayment(payment);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    @Override
    public void onMemberSucc() {
        EventBus2.post(new CodedValue<>(84));
    }

    private void payWithAlipayPayment(Payment payment) {
        PayTask alipay = new PayTask(this);
        Map<String, String> result = alipay.payV2(payment.getOrderInfo(), true);
        Message msg = new Message();
        msg.what = MSG_PAY;
        msg.obj = result;
        payHandler.sendMessage(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseResp resp) {
        // The WeChat result arrives on the bus, delivered on the main thread. errCode 0 is the
        // only success value; any other code shows the failure toast.
        if (resp.errCode == 0) {
            ToastUtils.show("支付成功！");
            mContentLayout.postDelayed(this::refreshH5Page, 1500);
        } else {
            ToastUtils.show("支付失败，请重试!");
        }
    }

    @Override
    protected void onEventMessage(CodedValue value) {
        super.onEventMessage(value);
        // Codes that are not listed are ignored here after the base class has handled them.
        switch (value.getCode()) {
            case 48:
                ToastUtils.show("分享成功");
                break;
            case 64:
                try {
                    // If the event value is not a String, the cast throws and the message is
                    // dropped without a JS call.
                    String message = (String) value.getValue();
                    // quoted as a JS string literal so the message cannot break out of the call
                    agentWeb.getJsAccessEntrace().callJs("getWebSocketMessage(" + JSONObject.quote(message) + ")");
                } catch (Exception ignored) {
                }
                break;
            case 83:
                // Order creation is throttled, so repeated taps within the throttle window do not
                // create duplicate orders.
                if (ClickThrottle.getInstance().isClickAllowed()) {
                    MemberShip membership = (MemberShip) value.getValue();
                    // Starts a membership order; the presenter later answers through onCreateOrder
                    // or onCreateError.
                    getPresenter().createOrder5(membership.getComboId(), membership.getPayChannel());
                }
                break;
            case 133:
                if (ClickThrottle.getInstance().isClickAllowed()) {
                    VipPay pay = (VipPay) value.getValue();
                    // Starts a charge order for the selected gear. The presenter later answers
                    // through onChargeCreate.
                    getPresenter().createChargeOrder(String.valueOf(pay.getGearId()), "1", null, pay.isWx());
                }
                break;
            case 81:
                // Both reward codes pass 0 for rewardTime. They differ only in signBack, which
                // selects videoTaskType 1 for code 82 and 2 for code 81.
                requestRewardVideo(0, false);
                break;
            case 82:
                requestRewardVideo(0, true);
                break;
        }
    }

    private void requestRewardVideo(int rewardTime, boolean signBack) {
        // Nothing is requested until the ad SDK start in initListeners has succeeded.
        if (!ThemeManager.getInstance().isAdReady()) return;
        // This JSON is sent as custom data for server-side verification. It records platForm 1 and
        // the video task type.
        final JSONObject object = new JSONObject();
        try {
            object.put("platForm", 1);
            //视频任务类型 1-签到 2-普通视频
            object.put("videoTaskType", signBack ? 1 : 2);
        } catch (Exception ignored) {
        }
        // A new ad object replaces any earlier one on every request; the ad SDK reads the slot id
        // from ServerConfig.
        rewardVideoAD = new RewardVideoAD(this, ServerConfig.get()
                .getTxSlot(), new RewardVideoADListener() {
            @Override
            public void onADLoad() {
                // The video is shown as soon as it loads. The null check skips showing it if
                // onDestroy has already cleared the field.
                if (rewardVideoAD != null) {
                    rewardVideoAD.showAD();
                }
            }

            @Override
            public void onVideoCached() {

            }

            @Override
            public void onADShow() {

            }

            @Override
            public void onADExpose() {

            }

            @Override
            public void onReward(Map<String, Object> map) {
                ToastUtils.show("领取成功");
            }

            @Override
            public void onADClick() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onADClose() {

            }

            @Override
            public void onError(AdError adError) {
                ToastUtils.show(adError.getErrorMsg());
            }
        });
        // Download prompts from the ad are routed through showDownloadConfirm, so the user must
        // approve any app download.
        rewardVideoAD.setDownloadConfirmListener((activity, type, activityTag, callback) -> showDownloadConfirm(activity, type, activityTag, callback));
        // The user id and custom data go with the reward so the server can verify which user
        // earned it and for which task type.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder()
                .setCustomData(object.toString())
                .setUserId(UserInfoManager.getInstance().getCmUserId())
                .build());
        // Loading is asynchronous; the flow continues in onADLoad or onError.
        rewardVideoAD.loadAD();
    }

    /**
     * Wraps the ad SDK's download callback in a two-button dialog. Cancel and confirm are
     * forwarded to the callback unchanged.
     */
    private void showDownloadConfirm(Activity activity, int type, String activityTag, DownloadConfirmCallBack callback) {
        DialogHelper.showDialog(activity, "是否下载广告应用？", "下载完成后会自动提醒安装", "取消", "下载", new CommonDialog.OnCommonListener() {
            @Override
            public void onCancel() {
                callback.onCancel();
            }

            @Override
            public void onConfirm() {
                callback.onConfirm();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // AgentWeb handles the key first, for example back navigation inside the page's history.
        // Only unhandled keys reach the default activity behaviour.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page's init hook runs on every resume, so it refreshes after returning from payment
        // or share screens.
        agentWeb.getJsAccessEntrace().callJs("onH5PageInit()");
    }

    /**
     * Runs after a WeChat payment succeeds. It re-inits the page and reloads the member and
     * account data that the page shows.
     */
    private void refreshH5Page() {
        agentWeb.getJsAccessEntrace().callJs("onH5PageInit()");
        getPresenter().loadUserMember();
        getPresenter().loadAccount();
    }

    /**
     * A field initializer, so the client exists before initViews passes it to the builder. Both
     * overrides add no behaviour of their own.
     */
    private com.just.agentweb.WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    /**
     * Supplies the FrameLayout inflated from view_web as the container that AgentWeb places its
     * web view in.
     */
    public static class WebLayout implements IWebLayout {
        WebView webView;
        FrameLayout layout;

        public WebLayout(Context context) {
            // The inflate uses a null parent, so the layout has no parent until AgentWeb attaches
            // it.
            layout = (FrameLayout) LayoutInflater.from(context)
                    .inflate(R.layout.view_web, null);
            ButterKnife.bind(this, layout);
        }

        @NonNull
        @Override
        public ViewGroup getLayout() {
            return layout;
        }

        @Nullable
        @Override
        public WebView getWebView() {
            return webView;
        }
    }

    @OnClick({R2.id.tv_yes, R2.id.tv_no})
    void onClick(View view) {
        // Both buttons post a bus event and close the page: 121 for tv_yes, 128 for tv_no.
        if (view.getId() == R.id.tv_yes) {
            EventBus2.post(new CodedValue<>(121));
            finish();
        } else if (view.getId() == R.id.tv_no) {
            EventBus2.post(new CodedValue<>(128));
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing the reference makes a late onADLoad skip showAD on a destroyed activity.
        if (rewardVideoAD != null) {
            rewardVideoAD = null;
        }
    }
}
