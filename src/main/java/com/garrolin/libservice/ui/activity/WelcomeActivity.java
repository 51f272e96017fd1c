/*
 * Runs the launch screen. On first launch it shows a privacy dialog and only continues after
 * consent; on later launches it continues at once. Continuing sets up the third-party SDKs, reads
 * the Android ID and OAID, and asks the presenter to activate, with a 5 second fallback if no OAID
 * arrives. A successful activation loads a splash ad, which is shown with a 5 second countdown or
 * skipped after 600 ms. Every path ends by routing to home, carrying book and chapter ids from
 * install wake-up data and the ad if it was clicked.
 */
package com.garrolin.libservice.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bytedance.applog.InitConfig;
import com.fm.openinstall.OpenInstall;
import com.fm.openinstall.model.AppData;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.meituan.android.walle.WalleChannelReader;
import com.tencent.tauth.Tencent;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libbase.util.gson.GsonUtils2;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.LoginActive;
import com.garrolin.libservice.server.entity.common.PopAd;
import com.garrolin.libservice.server.entity.common.SpreadParam;
import com.garrolin.libservice.server.entity.home.Channel;
import com.garrolin.libservice.server.entity.home.ChannelResult;
import com.garrolin.libservice.server.entity.read.BiliLink;
import com.garrolin.libservice.ui.contract.WelcomeContract;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.WelcomeDialog;
import com.garrolin.libservice.ui.presenter.WelcomePresenter;

import analytics.UmengEvents;

import app.codes.CodedValue;

import channel.ApkChannelReader;

import dialog.DialogHelper;

import install.WakeUpCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.state.DeviceInfoManager;
import app.state.ThemeManager;
import app.state.UserManager2;

import com.alibaba.android.arouter.facade.callback.NavCallback;

import sdk.SdkInitializer;

import stats.StatsStarter;

import app.util2.ToastUtils;

import tracking.TrackHelper;

/**
 * @Desc : 欢迎页面
 */
@Route(path = "/service/welcome")
public class WelcomeActivity extends BasePresenterActivity<WelcomePresenter> implements WelcomeContract.IView {

  /**
   * Besides showing the logo, this view hosts the delayed skip and OAID-timeout callbacks and the
   * insets listener that records the bar height.
   */
  @BindView(R2.id.tv_logo)
  ImageView tvLogo;

  @BindView(R2.id.iv_ad)
  ImageView ivAd;
  @BindView(R2.id.tv_skip)
  TextView tvSkip;
  @BindView(R2.id.rl_ad)
  RelativeLayout rlAd;
  @BindView(R2.id.rl_logo)
  RelativeLayout rlLogo;

  /**
   * Filled only by onPreloadData, which also copies both values into DeviceInfoManager.
   */
  private String channelListJson, preloadResult;
  /**
   * Starts as the Walle channel, defaulting to "100", and loadChannel may replace it. Umeng and
   * the analytics config both read it, so it has to be final before they are initialized.
   */
  private String channelCode;
  /**
   * Ends the splash by opening home. It is posted with a 5000 ms delay when the ad shows and 600
   * ms when there is none. Skip, ad click and destroy remove it, so navigation does not run a
   * second time.
   */
  Runnable skipRunnable = this::onSplashEnd;
  private WelcomeDialog welcomeDialog;
  /**
   * Set by onPop. Ad clicks are ignored while it is null, and goHome passes it on only when
   * popClicked is true.
   */
  private PopAd popAd;
  private boolean popClicked;
  /**
   * Filled from install wake-up data and forwarded to home; they stay null when no wake-up data
   * was parsed.
   */
  private String bookId, chapterId;
  /**
   * Cleared by whichever of the OAID callbacks or the 5 second fallback activates first; each only
   * activates while this is still true, so activation runs once.
   */
  private boolean oaidPending = true;
  /**
   * Registered for the launch intent in initListeners and again for each new intent in
   * onNewIntent.
   */
  WakeUpCallback openInstallListener = new WakeUpCallback() {
    @Override
    public void onWakeUp(AppData appData) {
      appData.getChannel();
      String data = appData.getData();
      // Empty data, or JSON that fails to parse, leaves bookId and chapterId as they were; parse
      // exceptions are swallowed.
      if (!TextUtils.isEmpty(data)) {
        try {
          SpreadParam spreadParam = GsonUtils2.fromJson(data, SpreadParam.class);
          if (spreadParam != null) {
            bookId = spreadParam.getBookId();
            chapterId = spreadParam.getChapterId();
          }
        } catch (Exception ignored) {
        }
      }
    }
  };

  /**
   * Entered after consent or on any later launch. The SDKs are started first; then either the
   * notice dialog is shown, or the OAID request and the timeout race to activate.
   */
  private void requestDeviceId() {
    initSdks();
    DeviceInfoManager.getInstance().setAndroidId(Settings.System.getString(BaseApplication.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID));
    // When the stored Android ID starts with this zero prefix and no user is logged in, activation
    // is not started. The user must either log in or open the app's settings.
    if (DeviceInfoManager.getInstance().getAndroidId() != null && DeviceInfoManager.getInstance().getAndroidId().startsWith("00000000") && !UserManager2.getInstance().isLoggedIn()) {
      DialogHelper.showNoticeDialog(this, "温馨提示", "小米空白通行证已被占用，请允许获取手机信息或登录", "手动设置", "前往登录", false, false, new CommonDialog.OnCommonListener() {
        @Override
        public void onConfirm() {
          // This activity finishes only once the login screen has arrived, so a failed route
          // leaves the notice screen in place.
          ARouter.getInstance().build("/service/login").navigation(WelcomeActivity.this, new NavCallback() {
            @Override
            public void onArrival(Postcard postcard) {
              WelcomeActivity.this.finish();
            }
          });
        }

        @Override
        public void onCancel() {
          // Any exception from opening settings is swallowed, so the dialog simply closes if the
          // screen cannot be started.
          try {
            openAppSettings(WelcomeActivity.this, 100);
          } catch (Exception ignored) {
          }
        }
      });
    } else {
      // Whichever OAID result arrives first triggers activation through the oaidPending guard; a
      // late result still stores the OAID but does not activate again.
      DeviceID.getOAID(this, new IGetter() {
        @Override
        public void onOAIDGetComplete(String oaid) {
          DeviceInfoManager.getInstance().setOaid(oaid);
          if (oaidPending) {
            oaidPending = false;
            getPresenter().activate();
          }
        }

        @Override
        public void onOAIDGetError(Exception e) {
          // 读取失败时同样继续激活
          if (oaidPending) {
            oaidPending = false;
            getPresenter().activate();
          }
        }
      });
      // 5秒内未取得OAID时兜底激活
      tvLogo.postDelayed(() -> onOaidTimeout(), 5000);
    }
  }

  /**
   * Prefers the channel read from the APK over the Walle value, unless it is empty or equals the
   * excluded value; in those cases channelCode keeps its current value.
   */
  private void loadChannel() {
    String channel = ApkChannelReader.getChannel(this);
    if (!TextUtils.isEmpty(channel) && !TextUtils.equals("bytedance_hume", channel)) {
      channelCode = channel;
      ThemeManager.getInstance().setChannel(channelCode);
    }
  }

  private void openHome() {
    // Only the "com.garrolin.rb" package waits for arrival before finishing and logs the 5 second
    // end event; other packages finish at once.
    if (TextUtils.equals(BaseApplication.getInstance().getPackageName(), "com.garrolin.rb")) {
      UmengEvents.trackSplashEnd("5秒等待");
      ARouter.getInstance()
        .build("/home/home")
        .withString("bookId", bookId)
        .withString("chapterId", chapterId)
        .navigation(WelcomeActivity.this, new NavCallback() {
          @Override
          public void onArrival(Postcard postcard) {
            WelcomeActivity.this.finish();
          }
        });
    } else {
      ARouter.getInstance()
        .build("/home/home")
        .withString("bookId", bookId)
        .withString("chapterId", chapterId)
        .navigation();
      finish();
    }
  }

  /**
   * Builds an analytics config with auto start, A/B testing and auto tracking off and logging on,
   * then starts tracking and stats. It reads channelCode, so loadChannel has to run before it.
   */
  private void initSdks() {
    InitConfig config = new InitConfig("YOUR_APPLOG_APP_ID", channelCode);
    config.setUriConfig(0);
    config.setAutoStart(false);
    config.setAbEnable(false);
    config.setAutoTrackEnabled(false);
    config.setLogEnable(true);
    TrackHelper.INSTANCE.init(BaseApplication.getAppContext(), WelcomeActivity.this);
    StatsStarter.start(WelcomeActivity.this, config, WelcomeActivity.this);
  }

  /**
   * Runs only after privacy consent, through the dialog's confirm or event 121. loadChannel is
   * called before UMConfigure.init so that Umeng receives the final channel code.
   */
  private void initThirdPartySdks() {
    BaseApplication.getInstance().onPostInit();
    loadChannel();
    UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", channelCode, UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    UMConfigure.setProcessEvent(true);
    UMConfigure.setLogEnabled(false);
    PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
    PlatformConfig.setWXFileProvider("com.garrolin.rb.fileprovider");
    PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    PlatformConfig.setQQFileProvider("com.garrolin.rb.fileprovider");
    // The later call wins, so page collection ends up in manual mode.
    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL);
    // 初始化安装助手
    OpenInstall.setDebug(false);
    OpenInstall.init(getApplicationContext());
    SdkInitializer.init(getApplicationContext());
    DeviceIdentifier.register(BaseApplication.getInstance());
    Tencent.setIsPermissionGranted(true);
    PushManager.getInstance().initialize(BaseApplication.getAppContext());
  }

  /**
   * Emits at 0 s, 1 s and so on; take(6) with 5 - count gives the values 5, 4, 3, 2, 1, 0. These
   * match the 5000 ms skipRunnable delay posted alongside it.
   */
  private void startCountdown() {
    Observable.interval(0, 1, TimeUnit.SECONDS)
      .compose(bindUntilCreate())
      .take(6)
      .map(count -> 5 - count)
      .compose(bindToLifecycle())
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(WelcomeActivity.this::updateSkipText);
  }

  /**
   * Runs on the main thread because of observeOn; seconds counts down from 5 to 0.
   */
  private void updateSkipText(Long seconds) {
    tvSkip.setText("跳过 " + seconds + "s");
  }

  /**
   * OAID获取超时兜底
   */
  private void onOaidTimeout() {
    if (oaidPending) {
      oaidPending = false;
      getPresenter().activate();
    }
  }

  /**
   * 记录刘海高度与状态栏高度中的较大值
   *
   * @param v    View
   * @param insets 窗口边距数据
   * @return WindowInsetsCompat
   */
  private WindowInsetsCompat handleWindowInsets(final View v, WindowInsetsCompat insets) {
    insets.getDisplayCutout();
    int h1 = ImmersionBar.getNotchHeight(this);
    int h2 = ImmersionBar.getStatusBarHeight(this);
    // Stored in pixels here; initListeners stores the same maximum converted to dp in
    // DeviceInfoManager.
    ThemeManager.getInstance().setBarHeight(Math.max(h1, h2));
    return insets;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_welcome;
  }

  @Override
  protected boolean isEventBusEnabled() {
    return true;
  }

  @Override
  protected void initCommon() {
    super.initCommon();
    Intent i = getIntent();
    // A launcher MAIN intent arriving while this is not the task root means a task already exists.
    // Finishing here returns the user to that task instead of stacking another launch screen.
    if (!isTaskRoot() && i != null && i.hasCategory(Intent.CATEGORY_LAUNCHER)) {
      String action = i.getAction();
      if (action != null && action.equals(Intent.ACTION_MAIN)) {
        finish();
        return;
      }
    }
    ImmersionBar.with(this)
      .reset()
      .statusBarDarkFont(false)
      .hideBar(BarHide.FLAG_SHOW_BAR)
      .statusBarColor(R.color.color_trans)
      .init();
    // Night mode is copied from the system only when following the system is enabled; an undefined
    // night value leaves the stored setting unchanged.
    if (ThemeManager.getInstance().isFollowSystem()) {
      Resources res = super.getResources();
      if (res != null) {
        Configuration configuration = res.getConfiguration();
        int uiMode = configuration.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        switch (uiMode) {
          case Configuration.UI_MODE_NIGHT_YES:
            ThemeManager.getInstance().setNightMode(true);
            break;
          case Configuration.UI_MODE_NIGHT_NO:
            ThemeManager.getInstance().setNightMode(false);
            break;
        }
      }
    }
  }

  @Override
  protected void initViews() {
    // Insets arrive after layout, so the bar height is recorded again here.
    ViewCompat.setOnApplyWindowInsetsListener(tvLogo, (v, insets) -> handleWindowInsets(v, insets));
    // Confirming runs the SDK setup and the device ID step in that order; cancelling asks before
    // the app is closed.
    welcomeDialog = new WelcomeDialog(this, new BaseCenterDialog.OnCommonListener() {
      @Override
      public void onConfirm() {
        initThirdPartySdks();
        requestDeviceId();
      }

      @Override
      public void onCancel() {
        showExitDialog();
      }
    });
  }

  @Override
  protected void initListeners() {
    super.initListeners();
    int h1 = ImmersionBar.getNotchHeight(this);
    int h2 = ImmersionBar.getStatusBarHeight(this);

    DeviceInfoManager.getInstance().setBarHeightDp(SizeUtils.px2dp(Math.max(h1, h2)));
    // Both values are cleared to "" on every launch, so only this launch's onPreloadData can fill
    // them.
    DeviceInfoManager.getInstance().setChannelList("");
    DeviceInfoManager.getInstance().setPreloadResult("");

    channelCode = WalleChannelReader.getChannel(this, "100");
    ThemeManager.getInstance().setChannel(channelCode);
    ThemeManager.getInstance().setLaunchFlag(false);
    // A first launch only pre-initializes Umeng and push and then waits for consent in the privacy
    // dialog. Later launches skip the dialog and continue at once.
    if (ThemeManager.getInstance().isFirstLaunch()) {
      UMConfigure.preInit(getApplicationContext(), "YOUR_UMENG_APP_KEY", channelCode);
      // 个推预初始化
      PushManager.getInstance().preInit(WelcomeActivity.this);
      showPrivacyDialog();
    } else {
      // 非首次启动，直接加载渠道信息并请求设备ID
      loadChannel();
      // 获取唤醒数据
      OpenInstall.getWakeUp(this.getIntent(), openInstallListener);
      getPresenter().loadChannel();
      requestDeviceId();
    }
  }

  /**
   * The body tests the view id against tv_skip and rl_ad; clicks from any other view do nothing.
   */
  @OnClick({5687, 5479})
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.tv_skip) {
      UmengEvents.trackSplashEnd("跳过");
      // The pending skipRunnable is removed, so the 5 second timer does not also navigate.
      tvLogo.removeCallbacks(skipRunnable);
      goHome();
    } else if (id == R.id.rl_ad) {
      // Ad clicks before any ad has loaded are ignored.
      if (popAd == null) return;
      UmengEvents.trackSplashEnd("点击");
      // For channel "25" the jump needs confirmation; cancelling leaves the countdown and the
      // pending skip running.
      if (TextUtils.equals(ThemeManager.getInstance().getChannel(), "25")) {
        DialogHelper.showConfirmDialog(this, "是否跳转？", "", "取消", "跳转", new CommonDialog.OnCommonListener() {
          @Override
          public void onConfirm() {
            tvLogo.removeCallbacks(skipRunnable);
            popClicked = true;
            goHome();
          }

          @Override
          public void onCancel() {

          }
        });
      } else {
        tvLogo.removeCallbacks(skipRunnable);
        popClicked = true;
        goHome();
      }
    }
  }

  /**
   * Only reached through skipRunnable, after the ad delay or the 600 ms fallback.
   */
  private void onSplashEnd() {
    openHome();
  }

  private void showPrivacyDialog() {
    // The privacy dialog can be shown again from the exit dialog, so it reuses the welcomeDialog
    // built in initViews.
    DialogHelper.showPopup(this, false, false, true, welcomeDialog);
  }

  @Override
  public void showMessage(String message) {
    ToastUtils.show(message);
  }

  @Override
  protected void onEventMessage(CodedValue event) {
    super.onEventMessage(event);
    // Event 121 does what the privacy dialog's confirm does and event 128 what its cancel does,
    // each dismissing the dialog first; other codes are ignored.
    switch (event.getCode()) {
      case 121: {
        if (welcomeDialog != null) {
          welcomeDialog.dismiss();
        }
        initThirdPartySdks();
        requestDeviceId();
        break;
      }
      case 128: {
        if (welcomeDialog != null) {
          welcomeDialog.dismiss();
        }
        showExitDialog();
        break;
      }
      default:
        break;
    }
  }

  @Override
  public void goHome() {
    ARouter.getInstance()
      .build("/home/home")
      .withParcelable("pop", popClicked ? popAd : null)
      .withString("page_from", "开屏")
      .withString("title_from", "开屏")
      .withString("bookId", bookId)
      .withString("chapterId", chapterId)
      .navigation(WelcomeActivity.this, new NavCallback() {
        @Override
        public void onArrival(Postcard postcard) {
          WelcomeActivity.this.finish();
        }
      });
  }

  @Override
  public void onActiveSucc(LoginActive login) {
    // Registration is reported only for a first activation. Push is then bound to the current user
    // id before the ad request.
    if (login.isFirst()) {
      OpenInstall.reportRegister();
    }
    PushManager.getInstance().bindAlias(this, UserInfoManager.getInstance().getCmUserId());
    getPresenter().loadAd();
  }

  @Override
  public void onActiveError() {
    goHome();
  }

  @Override
  public void onChannelList(String toJson, ArrayList<Channel> channelList, ChannelResult datas) {
    // Only the first channel's id is used; a null or empty list loads nothing.
    if (channelList != null && channelList.size() > 0) {
      getPresenter().loadLibrary(channelList.get(0).getChannelId(), GsonUtils.toJson(datas));
    }
  }

  @Override
  public void onPreloadData(String gsonData, String preloadData) {
    // The first argument is stored as the preload result and the second as the channel list.
    preloadResult = gsonData;
    channelListJson = preloadData;
    DeviceInfoManager.getInstance().setChannelList(channelListJson);
    DeviceInfoManager.getInstance().setPreloadResult(preloadResult);
  }

  @Override
  public void onPop(PopAd ad) {
    // The ad image is fetched as a bitmap; the layouts become visible and the timers start only
    // once it has loaded.
    if (ad != null) {
      popAd = ad;
      ivAd.setVisibility(View.VISIBLE);
      GlideHelper.getManagerForFragmentActivity(WelcomeActivity.this)
        .asBitmap()
        .load(ad.getImgUrl())
        .into(new SimpleTarget<Bitmap>() {
          @Override
          public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
            rlLogo.setVisibility(View.VISIBLE);
            rlAd.setVisibility(View.VISIBLE);
            GlideHelper.getManagerForFragmentActivity(WelcomeActivity.this).load(resource).into(ivAd);
            // The 5000 ms delay matches the countdown, so home opens just after the text reaches
            // 0s.
            tvLogo.postDelayed(skipRunnable, 5000);
            startCountdown();
          }

          @Override
          public void onLoadFailed(@Nullable Drawable errorDrawable) {
            super.onLoadFailed(errorDrawable);
            // A failed image load falls back to the short 600 ms delay and skips the countdown.
            tvLogo.postDelayed(skipRunnable, 600);
          }
        });
    }
  }

  @Override
  public void onPopError() {
    tvLogo.postDelayed(skipRunnable, 600);
  }

  @Override
  public void onBiliSucc(BiliLink link) {
    // Opens the reader for the linked book id; a non-empty message from the reader is shown as a
    // toast.
    ChapterManager.getInstance()
      .openReader(false, String.valueOf(link.getBookId()), "", true, false,
        new ChapterManager.OnChaptersListener() {
          @Override
          public void onStart() {
          }

          @Override
          public void onEnd(String msg) {
            if (!TextUtils.isEmpty(msg)) {
              ToastUtils.show(msg);
            }
          }
        });
  }

  @Override
  public void onBiliError() {
    // When the link request fails, the flow falls back to the normal ad step.
    getPresenter().loadAd();
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Wake-up data in a new intent can overwrite bookId and chapterId before home opens.
    OpenInstall.getWakeUp(intent, openInstallListener);
  }

  private void showExitDialog() {
    // Confirming shows the privacy dialog again, so consent can still be given; cancelling closes
    // the activity.
    DialogHelper.showConfirmDialog(this, "亲，要不要再想想？", "", "退出应用", "再次查看", new CommonDialog.OnCommonListener() {
      @Override
      public void onConfirm() {
        showPrivacyDialog();
      }

      @Override
      public void onCancel() {
        WelcomeActivity.this.finish();
      }
    });
  }


  @Override
  public void onDestroy() {
    // The guard is cleared first, so an OAID callback or timeout that fires after destroy cannot
    // activate. The pending skip is also removed so it cannot navigate.
    oaidPending = false;
    if (tvLogo != null) {
      tvLogo.removeCallbacks(skipRunnable);
    }
    super.onDestroy();
    openInstallListener = null;
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  /**
   * 跳转至应用详情界面
   */
  @RequiresApi(api = Build.VERSION_CODES.O)
  public static void openAppSettings(Activity activity, int requestCode) {
    Uri packageURI = Uri.parse("package:" + activity.getPackageName());
    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
    activity.startActivityForResult(intent, requestCode);
  }
}
