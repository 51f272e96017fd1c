/*
 * Hosts the main screen: the bottom bar drives TabNavigator page switching, and the presenter
 * answers through the HomeContract.IView callbacks (update, pop-up ad, login, bags, link lookup).
 * initViews builds the tabs. initListeners handles routed jump extras, starts presenter requests
 * and, in release server mode, opens a WebSocket with a 60-second heartbeat. It then starts an
 * 8-second poll. Socket pushes and gift bags share the pendingMessages stack, which the poll
 * drains one item per tick. The update check always ends in loadPop, and nightMode is reapplied on
 * theme events and in onResume.
 */
package com.garrolin.apphome.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ZipUtils;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.fm.openinstall.model.AppData;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.igexin.sdk.PushManager;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.orhanobut.hawk.Hawk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.garrolin.apphome.R;
import com.garrolin.apphome.R2;
import com.garrolin.apphome.ui.contract.HomeContract;
import com.garrolin.apphome.ui.presenter.HomePresenter;
import com.garrolin.libbase.base.activity.BasePresenterActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.base.dialog.BaseCenterDialog;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.util.gson.GsonUtils2;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.component.dialog.AdDialog;
import com.garrolin.libservice.component.dialog.UpdateDialog;
import com.garrolin.libservice.component.wife.LuckyFloating;
import com.garrolin.libservice.helper.manager.ChapterManager;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.helper.manager.ConnectionJumper;
import com.garrolin.libservice.helper.manager.DownloadManager;
import com.garrolin.libservice.helper.manager.UserInfoManager;
import com.garrolin.libservice.server.entity.LoginActive;
import com.garrolin.libservice.server.entity.common.PopAd;
import com.garrolin.libservice.server.entity.common.PopJump;
import com.garrolin.libservice.server.entity.common.SpreadParam;
import com.garrolin.libservice.server.entity.common.UpdateInfo;
import com.garrolin.libservice.server.entity.home.MessageBody;
import com.garrolin.libservice.server.entity.home.MessageResult;
import com.garrolin.libservice.server.entity.read.BiliLink;
import com.garrolin.libservice.server.entity.wife.FloatingBag;
import com.garrolin.libservice.ui.dialog.CommonDialog;
import com.garrolin.libservice.ui.dialog.DownloadDialog;

import analytics.UmengEvents;
import bus.EventBus2;
import app.codes.CodedValue;
import log.AppLogger;
import app.state.ThemeManager;
import app.state.UserManager;
import navigation.TabNavigator;
import pages.HomePages;
import paths.AppPaths;
import dialog.DialogHelper;
import app.util2.ApkInstallUtils;
import app.util2.ScreenUtils2;
import app.util2.TimeFormatter;
import app.util2.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.JvmField;

import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONObject;

/**
 * 应用主界面
 * 功能：书架/书城/社区/我的 四个主 Tab 切换
 *       版本检测与 APK 下载安装
 *       WebSocket 长连接
 *       礼包消息 / 悬浮气泡展示
 *       主题切换 和全局通知分发
 */
@Route(path = "/home/home")
public class HomeActivity extends BasePresenterActivity<HomePresenter> implements HomeContract.IView {

    // ==================== 常量 ====================
    /** 请求安装权限的请求码 */
    public static final int REQUEST_INSTALL_PERMISSION = 1001;

    // ==================== UI 控件 ====================

    /** 红点 */
    @BindView(R2.id.iv_dot)
    ImageView ivDot;

    /** CC酱入口按钮 */
    @BindView(R2.id.iv_wife)
    ImageView ivWife;

    /** 书架 Tab 图标 */
    @BindView(R2.id.iv_shelf)
    ImageView ivShelf;

    /** 书城 Tab 图标 */
    @BindView(R2.id.iv_library)
    ImageView ivLibrary;

    /** 社区 Tab 图标 */
    @BindView(R2.id.iv_community)
    ImageView ivCommunity;

    /** 我的 Tab 图标 */
    @BindView(R2.id.iv_mine)
    ImageView ivMine;

    /** 底部 Tab 容器 */
    @BindView(R2.id.ll_tab)
    LinearLayout llTab;

    /** 社区 Tab 区域（按设置可能被隐藏） */
    @BindView(R2.id.ll_community)
    LinearLayout llCommunity;

    /** 根布局（主题切换时在其上添加截图覆盖层） */
    @BindView(R2.id.rl_root)
    RelativeLayout rlRoot;

    @BindView(R2.id.view_wife)
    View viewWife;

    /** Tab 底部文字数组：[书架, 书城, 社区, 我的] */
    @BindViews({R2.id.tv_shelf, R2.id.tv_library, R2.id.tv_community, R2.id.tv_mine})
    List<TextView> mTabText;

    /** Tab 图标数组：[书架, 书城, 社区, 我的] */
    @BindViews({R2.id.iv_shelf, R2.id.iv_library, R2.id.iv_community, R2.id.iv_mine})
    List<ImageView> mTabViews;

    /** 底部 Tab 分割线 */
    @BindView(5387)
    View viewLine;

    /** 飘窗气泡悬浮容器 */
    @BindView(R2.id.view_floating)
    LuckyFloating viewFloating;

    // ==================== 路由参数 ====================

    /** 来源页面标识 */
    @Autowired(name = "page_from")
    @JvmField
    String pageFrom;

    /** 来源标题标识 */
    @Autowired(name = "title_from")
    @JvmField
    String titleFrom;

    /** 书籍 ID（用于打开指定章节） */
    @Autowired(name = "bookId")
    @JvmField
    String bookId;

    /** 章节 ID（用于打开指定章节） */
    @Autowired(name = "chapterId")
    @JvmField
    String chapterId;

    /** 开屏弹窗广告 */
    @Autowired(name = "pop")
    @JvmField
    PopAd popAd;

    /** 通知跳转配置 */
    @Autowired(name = "jump")
    @JvmField
    PopJump popJump;

    // ==================== Tab 管理 ====================

    /** 当前选中的 Tab 索引 */
    private int currentTab = 1;

    /** Tab 页面切换器 */
    private TabNavigator tabAdapter;

    // ==================== 版本更新 ====================

    /** 更新弹窗 */
    private UpdateDialog updateDialog;

    /** 当前检查到的安装包信息 */
    private UpdateInfo updateInfo;

    /** 下载进度提示文字（防止重复提示相同进度） */
    private String progressText;

    /** 下载进度对话框 */
    private DownloadDialog downloadDialog;

    // ==================== WebSocket / 心跳 ====================

    /** 双击返回退出应用的最后按下时间 */
    private long lastBackPressTime;

    /** WebSocket 客户端 */
    private org.java_websocket.client.WebSocketClient webSocketClient;

    /** 心跳定时任务 Disposable（每 60 秒发送一次） */
    private Disposable heartbeatDisposable;

    /** 最近一个礼包消息 */
    private MessageBody lastBagMessage;

    /** 消息轮询 Disposable（每 8 秒弹出一条待展示消息） */
    private Disposable pollDisposable;

    /** WebSocket 连接状态 */
    private boolean wsConnected;

    /** 心跳包内容 JSON：{"msgBody":"发送心跳","msgType":"1"} */
    private String heartbeatMessage = "{\"msgBody\":\"发送心跳\",\"msgType\":\"1\"}";

    // ==================== 消息队列 ====================

    /** 待展示消息队列（后进先出，优先展示最新消息） */
    private Stack<MessageBody> pendingMessages = new Stack<>();

    // ==================== 版本更新逻辑 ====================

    /**
     * 实际执行 APK 下载并唤起安装（在获得安装权限后调用）。
     * 优先检查本地缓存，如有则直接安装，
     * 否则从服务器下载新版本，下载完成后自动唤起安装界面。
     */
    private void downloadAndInstallApk() {
        // updateInfo is assigned only in startUpdateInstall, so this does nothing until the user
        // has confirmed an update.
        if (updateInfo != null) {
            // 构造本地缓存路径
            File apkFile = new File(BaseApplication.getInstance().getExternalFilesDir("")
                    + "/apk", "示例阅读_v_" + updateInfo.getVersion() + ".apk");
            // The file name contains the server version, so only an APK saved for this exact
            // version skips the download. onFinish installs from the same path after a download.
            if (apkFile.exists()) {
                // 本地已有安装包，直接安装
                ApkInstallUtils.install(this, apkFile.getPath());
            } else {
                // 本地无安装包，开始下载
                DownloadManager.getInstance().downloadApk(updateInfo.getPath(), updateInfo.getVersion(), new DownloadManager.OnDownLoadListener() {
                    @Override
                    public void onProgress(int progress) {
                        // runOnUiThread moves the dialog update onto the main thread, whichever
                        // thread the downloader reports from.
                        runOnUiThread(() -> showProgress(progress));
                    }

                    // Installs from the cached path, so a later confirmation for the same version
                    // finds the file and skips the download.
                    @Override
                    public void onFinish() {
                        // 下载完成，唤起安装界面
                        ApkInstallUtils.install(HomeActivity.this, apkFile.getPath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 下载失败静默处理
                    }

                    private void showProgress(int progress) {
                        if (updateDialog != null) {
                            updateDialog.updateProgress(progress);
                        }
                    }
                });
            }
        }
    }

    /**
     * 截取当前窗口屏幕快照及生成图片。
     * @return 屏幕截图位图
     */
    private Bitmap captureScreen() {
        View view = getWindow().getDecorView();
        // 开启绘制缓存
        view.setDrawingCacheEnabled(true);
        // Destroying the cache before rebuilding it forces a fresh render, so the bitmap shows the
        // current frame and not an earlier cached one.
        view.destroyDrawingCache();
        view.buildDrawingCache();

        // The crop keeps the top-left area and drops getBarHeight pixels from the bottom. For
        // example, a 1080x2340 cache with a bar height of 126 gives a 1080x2214 bitmap.
        Bitmap bitmap = view.getDrawingCache();
        // 截取内容区域（高度减去系统栏高度）
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight() - ScreenUtils2.getBarHeight(this));
    }

    // ==================== 消息轮询 ====================

    /**
     * 启动消息轮询定时器。
     * 每 8 秒执行一次，弹出一条待展示消息到 UI。
     */
    private void startMessagePolling() {
        // 每 8 秒执行一次
        pollDisposable = Observable.interval(0L, 8L, TimeUnit.SECONDS).compose(bindToLifecycle()).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()) // 主线程回调 UI
                .subscribe(tick -> dispatchPendingMessage(tick));
    }

    // ==================== WebSocket / 心跳 ====================

    /**
     * 启动心跳定时任务。
     * 每 60 秒向 WebSocket 服务器发送心跳包，未连接时重新连接。
     */
    private void startHeartbeat() {
        // Connects immediately because the interval below has no initial delay, so its first tick
        // waits a full 60 seconds. By then onOpen has usually set wsConnected.
        connectWebSocket();

        // 每 60 秒发送一次心跳
        heartbeatDisposable = Observable.interval(60L, TimeUnit.SECONDS).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {

                    @Override
                    public void accept(Long aLong) throws Throwable {
                        // Each tick either sends over an open socket or, when onClose cleared the
                        // flag or onOpen never ran, replaces the client. This limits reconnect
                        // attempts to one per minute.
                        if (wsConnected) {
                            try {
                                // A send failure is swallowed and the flag stays set. Only onClose
                                // makes a later tick reconnect.
                                webSocketClient.send(heartbeatMessage);
                            } catch (Exception e) {
                                // 忽略发送异常
                            }
                        } else {
                            // 重新连接
                            connectWebSocket();
                        }
                    }

                }, e -> ignoreError(e));
    }

    // ==================== Tab 初始化 ====================

    /**
     * 初始化 Tab 和默认选中状态
     */
    private void initTabs() {
        // Titles follow the fixed order shelf, library, community, mine. This matches the index
        // order of mTabText and mTabViews that selectTab and updateTabTheme rely on.
        List<String> titles = new ArrayList<>();
        titles.add(HomePages.shelf());
        titles.add(HomePages.library());

        // 按设置隐藏社区 Tab
        if (ThemeManager.getInstance().isCommunityHidden()) {
            // Only the tab's layout is hidden, and the community title is still added. Indices 0–3
            // therefore still line up with the bound views, and selectTab(2), for example from
            // event 66, still reaches that page.
            llCommunity.setVisibility(View.GONE);
        }

        titles.add(HomePages.community());
        titles.add(HomePages.mine());

        // Pages are placed into the fl_home container. selectTab compares against this navigator's
        // current position rather than against currentTab.
        tabAdapter = new TabNavigator(getSupportFragmentManager(), R.id.fl_home, titles);
        // 默认选中"书城"（Tab 索引 1）
        mTabText.get(1).setSelected(true);
        // Selecting index 1 matches currentTab's initial value of 1, so the views, the field and
        // ThemeManager all start on the library tab.
        mTabViews.get(1).setSelected(true);
        // ThemeManager is told the tab here, and selectTab updates it on every real switch.
        ThemeManager.getInstance().setHomeTab(1);
    }

    /**
     * 建立 WebSocket 连接。
     * 接收服务器推送的消息并按消息类型分发。
     */
    private void connectWebSocket() {
        // 关闭旧连接
        if (webSocketClient != null) {
            // Closing and dropping the previous client keeps one live socket, because the
            // heartbeat calls this method again whenever wsConnected is false.
            webSocketClient.close();
            webSocketClient = null;
        }

        // The user id is appended directly to the configured base. For example, a base ending in
        // "/ws/" and id 42 give "/ws/42". The id is read on each connect, so a reconnect uses the
        // current user.
        URI uri = URI.create(ServerConfig.get().getHomeWs() + UserInfoManager.getInstance().getCmUserId());
        webSocketClient = new org.java_websocket.client.WebSocketClient(uri) {

            @Override
            public void onOpen(ServerHandshake handshakedata) {
                AppLogger.e(tag, "home onOpen");
                // wsConnected is written only by onOpen and onClose. The heartbeat tick uses it
                // alone to choose between sending and reconnecting.
                wsConnected = true;
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                wsConnected = false;
                AppLogger.e(tag, "home onClose = " + reason);
            }

            @Override
            public void onError(Exception e) {
                // Errors are only logged and leave wsConnected unchanged. Reconnection waits for
                // onClose to clear the flag.
                AppLogger.e(tag, "home onError = " + e.getMessage());
            }

            @Override
            public void onMessage(String message) {
                AppLogger.e(tag, "home onMessage = " + message);
                // Empty frames are dropped before parsing. Any later parse or field error lands in
                // the catch, so a malformed message posts nothing.
                if (TextUtils.isEmpty(message)) return;
                try {
                    JSONObject jsonObject = new JSONObject(message);
                    // getString throws when msgType is missing, so the catch discards such
                    // messages. Types 0 and 1 are filtered before the full Gson parse.
                    String msgType = jsonObject.getString("msgType");

                    // 忽略类型 0 和 1（心跳）的消息
                    if (TextUtils.equals(msgType, "0") || TextUtils.equals(msgType, "1")) return;

                    // Every dispatched type needs a non-null parsed msgBody, including type 6,
                    // which then forwards the raw text instead of the parsed body.
                    MessageResult result = GsonUtils2.fromJson(message, MessageResult.class);
                    if (result == null || result.getMsgBody() == null) return;

                    // 根据消息类型分发到不同事件通道
                    if (TextUtils.equals(msgType, "3")) {
                        // The message type picks the action: 3 posts code 55, 4 posts code 56 and
                        // 7 posts code 57, each with the parsed body. Type 6 posts code 64 with a
                        // String. Type 5 is queued for the poll, and any other type is parsed and
                        // dropped.
                        EventBus2.post(new CodedValue<>(55, result.getMsgBody()));
                    } else if (TextUtils.equals(msgType, "5")) {
                        // 压入待展示队列
                        pendingMessages.push(result.getMsgBody());
                    } else if (TextUtils.equals(msgType, "4")) {
                        EventBus2.post(new CodedValue<>(56, result.getMsgBody()));
                    } else if (TextUtils.equals(msgType, "7")) {
                        MessageBody body = result.getMsgBody();
                        EventBus2.post(new CodedValue<>(57, body));
                    } else if (TextUtils.equals(msgType, "6")) {
                        // 该类型直接转发原始 msgBody 字符串
                        String goodsMessage = jsonObject.getString("msgBody");
                        // Handlers of code 64 receive the msgBody text as a String, not a
                        // MessageBody.
                        EventBus2.post(new CodedValue<>(64, goodsMessage));
                    }
                } catch (Exception e) {
                    // 解析失败静默处理
                }
            }
        };
        try {
            // connect() starts the handshake without waiting for it. wsConnected becomes true only
            // when onOpen runs later.
            webSocketClient.connect();
        } catch (Exception e) {
            // 连接异常静默处理
        }
    }

    /**
     * 从待展示消息队列中取出一条消息：
     * 本页位于栈顶时展示为悬浮气泡，否则通过事件转发。
     */
    private void dispatchPendingMessage(Long tick) throws Throwable {
        // Runs on the main thread once per poll tick and pops at most one message. Because
        // interval(0, 8) fires at 0, 8, 16 s and so on, five queued messages take 32 seconds to
        // show, newest first.
        if (!pendingMessages.isEmpty()) {
            try {
                MessageBody body = pendingMessages.pop();
                if (body != null) {
                    if (UserManager.getInstance().isTopActivity("HomeActivity")) {
                        showMessageOnUi(body);
                    } else {
                        EventBus2.post(new CodedValue<>(54, body));
                    }
                }
            } catch (Exception e) {
                // 忽略异常
            }
        }
    }

    /**
     * 按当前主题设置底部 Tab 栏及根布局背景色。
     */
    private void applyTheme() {
        // Uses the same colour choice as onResume. updateTabTheme then reads the nightMode field,
        // which event 72 set before scheduling this call.
        if (ThemeManager.getInstance().isNightMode()) {
            llTab.setBackgroundColor(getResources().getColor(R.color.color_bar_night));
            rlRoot.setBackgroundColor(getResources().getColor(R.color.color_white_night));
        } else {
            llTab.setBackgroundColor(getResources().getColor(R.color.color_white));
            rlRoot.setBackgroundColor(getResources().getColor(R.color.color_white));
        }
        updateTabTheme();
    }

    /**
     * 淡出视图并在动画结束后从布局中移除。
     * 用于主题切换时的过渡动画覆盖层。
     */
    private void fadeOutView(ImageView view) {
        // Fades the overlay from opaque to transparent over 500 ms. RemoveViewListener then
        // removes rlRoot's child at index 2, where event 72 inserted the overlay.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        animator.setDuration(500);
        animator.addListener(new RemoveViewListener(this));
        animator.start();
    }

    /**
     * 本页位于栈顶时在悬浮气泡中展示消息，否则通过事件转发。
     */
    private void showFloating(MessageBody body) {
        // The check is repeated here because this runs through showMessageOnUi. When this screen
        // is not on top, the message goes out as event 54 instead of the bubble.
        if (UserManager.getInstance().isTopActivity("HomeActivity")) {
            if (viewFloating != null) {
                viewFloating.showMessage(body);
            }
        } else {
            EventBus2.post(new CodedValue<>(54, body));
        }
    }

    /**
     * 展示开屏弹窗广告
     */
    @Override
    public void onPopup(PopAd pop) {
        // No dialog is shown until the image has loaded, so a failed image load skips the ad;
        // onLoadFailed only defers to the base class.
        GlideHelper.getManagerForFragmentActivity(this)
                .asBitmap().load(pop.getImgUrl()).into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // When canPop is true the ad shows every time. Otherwise it shows only
                        // when the "actionPop" time is outside the ad's prompt frequency, and then
                        // that time is updated. onUpdate uses the same key, so the update prompt
                        // and this ad count against one shared timestamp.
                        if (pop.canPop()) {
                            DialogHelper.show(HomeActivity.this, new AdDialog(HomeActivity.this, pop));
                        } else {
                            // 按频率控制弹窗次数
                            long lastTime = Hawk.get("actionPop", 0L);
                            if (!TimeFormatter.isWithinPeriod(System.currentTimeMillis(),
                                    lastTime, pop.getPromptFrequency())) {
                                DialogHelper.show(HomeActivity.this, new AdDialog(HomeActivity.this, pop));
                                Hawk.put("actionPop", System.currentTimeMillis());
                            }
                        }
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable errorDrawable) {
                        super.onLoadFailed(errorDrawable);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                    }
                });
    }

    // ==================== 事件处理 ====================

    /**
     * 处理全局事件：切换 Tab、更新红点、切换主题
     */
    @Override
    protected void onEventMessage(CodedValue event) {
        // Tab events reuse selectTab, so an event naming the current tab reselects it and posts
        // event 51, just like a second tap.
        switch (event.getCode()) {
            case 36:
                // 未读数量变化时更新小圆点
                Integer num = (Integer) event.getValue();
                // The value is unboxed, so event 36 must carry a non-null Integer. A count of 0 or
                // less hides the dot.
                ivDot.setVisibility(num > 0 ? View.VISIBLE : View.GONE);
                break;

            case 19:
                // 切换到书架 Tab
                selectTab(0);
                break;

            case 6:
                // 切换到书城 Tab
                selectTab(1);
                break;

            case 66:
                // 切换到社区 Tab
                selectTab(2);
                break;

            case 65:
                // 切换到我的 Tab
                selectTab(3);
                break;

            // nightMode is updated before the capture. The delayed applyTheme and updateTabTheme
            // then use the new mode, and onResume sees no difference to reapply.
            case 72:
                // 切换夜间模式：截取当前屏幕作为过渡动画
                nightMode = ThemeManager.getInstance().isNightMode();
                // The screenshot still shows the old colours and covers the content. The colours
                // change underneath at 200 ms, and the cover fades from 300 ms to about 800 ms, so
                // the switch looks like a cross-fade.
                try {
                    // 截图
                    Bitmap bitmap = captureScreen();
                    // 创建覆盖层
                    ImageView imageView = new ImageView(this);
                    imageView.setLayoutParams(new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT,
                            RelativeLayout.LayoutParams.MATCH_PARENT));
                    // 用截图作为覆盖层内容
                    GlideHelper.getManagerForFragmentActivity(this).load(bitmap).into(imageView);
                    // Index 2 is a fixed slot that RemoveViewListener removes by position, so no
                    // other child may be inserted before it until the fade ends. By child order,
                    // the first two children draw beneath the overlay.
                    rlRoot.addView(imageView, 2);

                    // 延迟 200ms 后应用主题颜色
                    llTab.postDelayed(() -> applyTheme(), 200);
                    // 300ms 后淡出覆盖层
                    imageView.postDelayed(() -> fadeOutView(imageView), 300);
                } catch (Exception e) {
                    // A failure in the capture or overlay setup skips both delayed steps and only
                    // shows the exception message as a toast.
                    ToastUtils.show(e.getMessage());
                }
                break;

            default:
                break;
        }
    }

    /**
     * 处理分享回调和安装权限申请结果。
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the share SDK first. Only REQUEST_INSTALL_PERMISSION (1001) is
        // handled further here.
        super.onActivityResult(requestCode, resultCode, data);
        // 分享回调
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        // 安装权限申请结果回调
        if (requestCode == REQUEST_INSTALL_PERMISSION) {
            // Below Android O the permission request is never issued, because startUpdateInstall
            // installs directly, so such results are ignored.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Rechecks the permission itself instead of trusting resultCode. If it is granted,
                // the updateInfo stored by startUpdateInstall is installed or downloaded.
                if (getPackageManager().canRequestPackageInstalls()) {
                    // 权限已授予，重新下载并唤起安装
                    downloadAndInstallApk();
                } else {
                    ToastUtils.show("请允许示例阅读安装更新应用");
                }
            }
        }
    }

    @Override
    protected void initCommon() {
        // Only the tab icons, text colours and divider follow nightMode here. The backgrounds of
        // llTab and rlRoot are set only by applyTheme and by onResume when the mode differs.
        super.initCommon();
        // 设置状态栏
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .hideBar(BarHide.FLAG_HIDE_STATUS_BAR)
                .init();
        // 初始化底部 Tab 主题颜色
        updateTabTheme();
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // 处理开屏弹窗广告的跳转链接
        if (popAd != null) {
            // Each jump runs only when its extra was routed in and its canJump allows it. The ad
            // jump passes the routed page_from/title_from values, while the notification jump uses
            // fixed labels.
            if (popAd.canJump()) {
                ConnectionJumper.getInstance().handleConnection(popAd.getConnType(),
                        popAd.getJumpParam(), popAd.getConnUrl(), pageFrom, titleFrom);
            }
        }
        // 处理通知的跳转链接
        if (popJump != null) {
            // loadPayParams is requested for any notification extra, even when canJump is false.
            getPresenter().loadPayParams();
            if (popJump.canJump()) {
                ConnectionJumper.getInstance().handleConnection(popJump.getConnType(),
                        popJump.getJumpParam(), popJump.getConnUrl(), "通知", "通知");
            }
        }
        // 根据未读数量显示/隐藏红点
        ivDot.setVisibility(ThemeManager.getInstance().getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
        // Pairs with UserManager.release in onDestroy.
        UserManager.getInstance().init();
        getPresenter().checkLoginActive();
        // 生产环境启动 WebSocket 心跳保活
        if ("serverRelease".equals(ServerConfig.getConfigMode())) {
            // Only the "serverRelease" mode opens the socket and heartbeat. In other modes only
            // onBags fills pendingMessages, but polling still starts.
            startHeartbeat();
        }
        // The answer arrives in onBags, which queues bags for the poll started at the end of this
        // method.
        getPresenter().loadNoticeBags();
        UmengEvents.trackLaunch();
        // The update check then runs 1.5 s later through loadHomeData. Its result reaches onUpdate
        // or updateError, and both end in loadPop.
        getPresenter().loadGlobal();

        // 延迟加载首页数据（版本检测等）
        ivDot.postDelayed(() -> loadHomeData(), 1500);

        // 处理书籍/章节跳转参数
        if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(chapterId)) {
            // 直接打开指定章节
            ChapterManager.getInstance().openChapter(bookId, chapterId, 0, new ChapterManager.OnChaptersListener() {
                @Override
                public void onStart() {
                }

                @Override
                public void onEnd(String error) {
                    // A null or empty error means the chapter opened. Anything else is shown as a
                    // toast.
                    if (!TextUtils.isEmpty(error)) {
                        ToastUtils.show(error);
                    }
                }
            });
        } else {
            // 尝试从 OpenInstall 获取跳转参数
            com.fm.openinstall.OpenInstall.getInstall(new com.fm.openinstall.listener.AppInstallAdapter() {
                @Override
                public void onInstall(AppData appData) {
                    // Reached only when the route did not supply both ids. Empty data or a parse
                    // failure falls back to linkBili, whose result returns through onBiliSucc.
                    String data = appData.getData();
                    if (!TextUtils.isEmpty(data)) {
                        try {
                            // 解析跳转参数 json 数据
                            SpreadParam param = GsonUtils2.fromJson(data, SpreadParam.class);
                            if (param != null) {
                                // Overwrites the routed fields with the install values. If either
                                // is empty, or param is null, nothing opens and linkBili is not
                                // tried.
                                bookId = param.getBookId();
                                chapterId = param.getChapterId();
                                if (!TextUtils.isEmpty(bookId) && !TextUtils.isEmpty(chapterId)) {
                                    ChapterManager.getInstance().openChapter(bookId, chapterId, 0, new ChapterManager.OnChaptersListener() {
                                        @Override
                                        public void onStart() {
                                        }

                                        @Override
                                        public void onEnd(String error) {
                                            if (!TextUtils.isEmpty(error)) {
                                                ToastUtils.show(error);
                                            }
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                            // JSON 解析失败，尝试 B 站跳转链接
                            getPresenter().linkBili();
                        }
                    } else {
                        // 未获取到数据，尝试 B 站跳转链接
                        getPresenter().linkBili();
                    }
                }
            });
        }

        // 启动消息轮询
        startMessagePolling();
    }

    @Override
    public void onLoginActive(LoginActive loginActive) {
        // 首次登录时通过 OpenInstall 上报；之后绑定推送别名
        if (loginActive != null && loginActive.isFirst()) {
            com.fm.openinstall.OpenInstall.reportRegister();
        }
        // Runs on every login response, so the push alias follows whichever user id
        // UserInfoManager holds at that moment.
        PushManager.getInstance().bindAlias(this, UserInfoManager.getInstance().getCmUserId());
    }

    @Override
    public void onBags(ArrayList<FloatingBag> adModels) {
        // A null or empty list is ignored. Bags are pushed in list order, so the stack shows the
        // last one first: [A, B, C] appears as C, B, A at 8-second steps.
        if (adModels != null && adModels.size() > 0) {
            for (int i = 0; i < adModels.size(); i++) {
                FloatingBag ad = adModels.get(i);
                // 将礼包数据转换为消息体并放入气泡消息队列
                lastBagMessage = new MessageBody(ad.getBagIdInt(), ad.getSendUserId(),
                        ad.getNoticeContent(), ad.getSendUserImgUrl());
                pendingMessages.push(lastBagMessage);
            }
        }
    }

    /**
     * 处理底部 Tab 和 CC酱入口按钮的点击事件
     */
    @OnClick({R2.id.ll_shelf, R2.id.ll_library, R2.id.ll_community, R2.id.ll_mine, R2.id.iv_wife})
    void onClick(View view) {
        if (view.getId() == R.id.ll_shelf) {
            // 切换到书架
            selectTab(0);
            UmengEvents.trackClick("主页", "书架");
        } else if (view.getId() == R.id.ll_library) {
            // 切换到书城
            selectTab(1);
            UmengEvents.trackClick("主页", "书城");
        } else if (view.getId() == R.id.ll_community) {
            // 切换到社区
            selectTab(2);
            UmengEvents.trackClick("主页", "社区");
        } else if (view.getId() == R.id.ll_mine) {
            // 切换到我的
            selectTab(3);
            UmengEvents.trackClick("主页", "我的");
        } else if (view.getId() == R.id.iv_wife) {
            // CC酱入口（防止重复点击）
            if (!ClickThrottle.getInstance().isClickAllowed()) {
                return;
            }
            // 清理残留的资源压缩包
            if (FileUtils.isFileExists(AppPaths.getResourceDir() + File.separator + "cc_res.zip")) {
                // The leftover zip is removed first, so only the extracted CC directory decides
                // whether resources are present.
                FileUtils.delete(AppPaths.getResourceDir() + File.separator + "cc_res.zip");
            }
            // 如果资源已存在，直接跳转；否则弹出下载确认
            if (FileUtils.isFileExists(AppPaths.getResourceDir() + File.separator + "CC")) {
                // Only the existence of the CC directory is checked, not its contents.
                ARouter.getInstance().build("/wife/home").navigation();
                bounceView(ivWife);
            } else {
                // 弹出提示弹窗，告知用户下载 17.7m 资源包
                DialogHelper.showConfirm(this, "下载CC酱资源包",
                        "资源包17.7m，请注意流量控制", "取消", "确定",
                        new CommonDialog.OnCommonListener() {
                            @Override
                            public void onConfirm() {
                                // Seeds the duplicate check with the 0% text, so a 0% report shows
                                // nothing. The first report above 0 opens the dialog.
                                progressText = "下载资源包：0%";
                                DownloadManager.getInstance().downloadZip("https://img.reader.example/live2d/android/CC.zip",
                                        AppPaths.getResourceDir(),
                                        "cc_res", new DownloadManager.OnDownLoadListener() {
                                            @Override
                                            public void onProgress(int progress) {
                                                // Values of 99 and above read as 100%, and a text
                                                // equal to the last one is skipped. For example,
                                                // reports of 42, 42 and 99 give only two UI updates,
                                                // 42% then 100%.
                                                String text = "下载资源包：" + (progress >= 99 ? 100 : progress) + "%";
                                                if (!TextUtils.equals(text, progressText)) {
                                                    progressText = text;
                                                    runOnUiThread(() -> showDownloadText(text));
                                                }
                                            }

                                            @Override
                                            public void onFinish() {
                                                // The dialog is dismissed only if one is showing.
                                                if (downloadDialog != null && downloadDialog.isShow()) {
                                                    runOnUiThread(() -> dismissDialog());
                                                }
                                                // 解压下载好的资源包
                                                try {
                                                    // Extracts into the same resource directory that the
                                                    // CC existence check reads. Navigation waits 250 ms,
                                                    // and the zip stays on disk until the next tap
                                                    // deletes it.
                                                    ZipUtils.unzipFile(AppPaths.getResourceDir() + File.separator + "cc_res.zip", AppPaths.getResourceDir());
                                                    // 延迟 250ms 后跳转
                                                    ivWife.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            ARouter.getInstance().build("/wife/home").navigation();
                                                        }
                                                    }, 250);
                                                } catch (IOException e) {
                                                    // On an extraction error the trace is printed and no
                                                    // navigation happens.
                                                    e.printStackTrace();
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                            }

                                            private void showDownloadText(String text) {
                                                // When no dialog is showing, this call only creates
                                                // and shows one. Text is applied from the next
                                                // distinct percent on.
                                                if (downloadDialog != null && downloadDialog.isShow()) {
                                                    downloadDialog.setText(text);
                                                } else {
                                                    downloadDialog = new DownloadDialog(HomeActivity.this);
                                                    DialogHelper.showWithOptions(HomeActivity.this, false,
                                                            false, true, downloadDialog);
                                                }
                                            }

                                            private void dismissDialog() {
                                                // Reached only when downloadDialog was non-null and
                                                // showing at the onFinish check.
                                                downloadDialog.dismiss();
                                            }
                                        });
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
            }
        }
    }

    /**
     * 销毁时清理 WebSocket 连接和消息轮询。
     */
    @Override
    public void onDestroy() {
        // The heartbeat is disposed before the socket closes, and both run on the main thread like
        // its ticks, so no tick can reconnect in between. The poll is also bound to the lifecycle.
        super.onDestroy();
        UserManager.getInstance().release();
        // 取消心跳定时任务
        if (heartbeatDisposable != null) {
            heartbeatDisposable.dispose();
        }
        // 关闭 WebSocket 连接
        if (webSocketClient != null) {
            webSocketClient.close();
        }
        // 取消消息轮询任务
        if (pollDisposable != null && !pollDisposable.isDisposed()) {
            pollDisposable.dispose();
        }
    }

    /**
     * 实现双击返回退出应用。
     * 第一次按下返回键显示提示，2 秒内再次按下则退出。
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // lastBackPressTime starts at 0, so the first press always shows the toast. For
            // example, a press at 10,000 ms stores that time; a press at 11,500 (gap 1,500)
            // finishes, while one at 12,500 shows the toast again. The back key is consumed in
            // both cases.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                Toast.makeText(HomeActivity.this, "再按一次退出示例阅读", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
                return true;
            } else {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    /**
     * 恢复时同步主题。
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // 检测主题是否在其他页面被修改，及时同步
        if (ThemeManager.getInstance().isNightMode() != nightMode) {
            // Applies the same colours as applyTheme, without the screenshot fade, for changes
            // made on other screens. Updating nightMode first stops a later resume from repeating
            // the change.
            nightMode = ThemeManager.getInstance().isNightMode();
            if (ThemeManager.getInstance().isNightMode()) {
                // 切换为暗色主题
                llTab.setBackgroundColor(getResources().getColor(R.color.color_bar_night));
                rlRoot.setBackgroundColor(getResources().getColor(R.color.color_white_night));
            } else {
                // 切换为亮色主题
                llTab.setBackgroundColor(getResources().getColor(R.color.color_white));
                rlRoot.setBackgroundColor(getResources().getColor(R.color.color_white));
            }
            updateTabTheme();
        }
    }

    /**
     * 显示版本更新对话框，根据强制/非强制决定行为。
     */
    @Override
    public void onUpdate(UpdateInfo appUpdate) {
        // The dialog and its listener are built only once, capturing the first UpdateInfo. Later
        // calls reuse that dialog, so confirm and cancel keep acting on that first object.
        if (updateDialog == null) {
            updateDialog = new UpdateDialog(this, appUpdate, new BaseCenterDialog.OnCommonListener() {
                @Override
                public void onConfirm() {
                    // 用户点击下载/更新
                    startUpdateInstall(appUpdate);
                }

                @Override
                public void onCancel() {
                    // 用户点击取消
                    if (appUpdate.forceShow()) {
                        // 强制更新：退出应用
                        finish();
                    } else {
                        // 非强制更新：继续加载弹窗
                        getPresenter().loadPop();
                    }
                }
            });
        }
        // Every outcome except a shown dialog leads straight to loadPop. After a non-forced
        // dialog, loadPop runs on dismissal or cancel; the forced path does not call it.
        if (!TextUtils.isEmpty(appUpdate.getVersion())) {
            // 获取当前应用版本号并比对
            if (ApkInstallUtils.compareVersion(ApkInstallUtils.getVersionName(this), appUpdate.getVersion()) == -1) {
                // 当前版本低于服务器版本，需要更新
                if (appUpdate.forceShow()) {
                    // 强制更新直接显示
                    DialogHelper.showUpdate(this, appUpdate.forceShow(), updateDialog,  new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            // 强制更新弹窗关闭时不做处理
                        }
                    });
                } else {
                    // 非强制更新：按提示频率控制弹窗
                    long lastTime = Hawk.get("actionPop", 0L);
                    // Uses the "actionPop" timestamp shared with onPopup. Inside the frequency
                    // window the dialog is skipped; the timestamp is written only after a dialog
                    // is shown.
                    if (TimeFormatter.isWithinPeriod(System.currentTimeMillis(), lastTime,
                            appUpdate.getPromptFrequency())) {
                        // 在频率限制内不显示弹窗，直接加载广告
                        getPresenter().loadPop();
                        return;
                    }
                    DialogHelper.showUpdate(this, appUpdate.forceShow(), updateDialog,  new SimpleCallback() {
                        @Override
                        public void onDismiss(BasePopupView popupView) {
                            // 弹窗关闭后加载广告弹窗
                            getPresenter().loadPop();
                        }
                    });
                    Hawk.put("actionPop", System.currentTimeMillis());
                }
            } else {
                // 已是最新版本，直接加载广告
                getPresenter().loadPop();
            }
        } else {
            getPresenter().loadPop();
        }
    }

    @Override
    public void updateError() {
        // 检测更新失败，直接加载弹窗
        getPresenter().loadPop();
    }

    /**
     * 加载首页数据。
     * 触发版本检测。
     */
    private void loadHomeData() {
        // 检测版本更新
        getPresenter().checkUpdate();
    }

    /**
     * Serves as the heartbeat's error consumer, so RxJava does not raise
     * OnErrorNotImplementedException. The error itself is dropped.
     */
    private static void ignoreError(Throwable e) throws Throwable {

    }

    /**
     * 在主线程展示消息。
     */
    private void showMessageOnUi(MessageBody messageBody) {
        // The poll already delivers on the main thread, so runOnUiThread runs showFloating
        // immediately, not later.
        runOnUiThread(() -> showFloating(messageBody));
    }

    /**
     * 返回当前选中的 Tab 索引。
     */
    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_activity_home;
    }

    @Override
    protected void initViews() {
        // 初始化底部 Tab 及 Fragment 切换
        initTabs();
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onBiliSucc(BiliLink biliLink) {
        // B 站跳转链接解析成功，打开指定书籍阅读
        ChapterManager.getInstance().openReader(false, String.valueOf(biliLink.getBookId()), "", true, false, new ChapterManager.OnChaptersListener() {
            @Override
            public void onStart() {  }

            @Override
            public void onEnd(String error) {
                if (!TextUtils.isEmpty(error)) {
                    ToastUtils.show(error);
                }
            }
        });
    }

    @Override
    public void showWife() {
    }

    /**
     * 以弹簧缩放动画展示视图。
     */
    private void bounceView(ImageView view) {
        // 第一层缩放：X 轴弹跳
        SpringAnimation animationX = new SpringAnimation(view, DynamicAnimation.SCALE_X, 1f);
        // 第二层缩放：Y 轴弹跳
        SpringAnimation animationY = new SpringAnimation(view, DynamicAnimation.SCALE_Y, 1f);

        // 弹簧动画参数：阻尼比 0.5，刚度 200
        animationX.getSpring().setStiffness(200f);
        // These values equal SpringForce's STIFFNESS_LOW and DAMPING_RATIO_MEDIUM_BOUNCY. Damping
        // below 1 lets the scale overshoot 1.0 before settling.
        animationX.getSpring().setDampingRatio(0.5f);
        animationX.setStartValue(0.65f); // 从 0.65 开始弹跳至 1.0

        animationY.getSpring().setStiffness(200f);
        animationY.getSpring().setDampingRatio(0.5f);
        animationY.setStartValue(0.65f);

        // Both axes use identical springs and start together, so the view scales uniformly.
        animationX.start();
        animationY.start();
    }

    /**
     * 切换到指定索引的 Tab。
     * 同一 Tab 再次点击时发送事件 51；
     * 不同 Tab 更新图标选中状态；两种情况都触发缩放动画。
     */
    private void selectTab(int tabIndex) {
        // 切换
        currentTab = tabIndex;
        // currentTab is set first, but the comparison uses the navigator's own position.
        // TabNavigator therefore decides between reselect and switch, not currentTab.
        int currentPosition = tabAdapter.getCurrentPosition();
        bounceView(mTabViews.get(tabIndex));
        // For example, on tab 1 a tap on library reselects and posts 51 with 1. A tap on mine
        // clears tab 1, selects 3, switches the page and stores 3 in ThemeManager.
        if (tabIndex == currentPosition) {
            // 重复点击同一 Tab
            tabAdapter.reselect();
            EventBus2.post(new CodedValue<>(51, tabIndex));
        } else {
            // 切换到新 Tab
            mTabText.get(tabAdapter.getCurrentPosition()).setSelected(false);
            mTabViews.get(tabAdapter.getCurrentPosition()).setSelected(false);
            mTabText.get(tabIndex).setSelected(true);
            mTabViews.get(tabIndex).setSelected(true);
            tabAdapter.select(tabIndex);
            ThemeManager.getInstance().setHomeTab(tabIndex);
        }
    }

    /**
     * 按夜间/日间模式设置 Tab 图标、文字颜色和分割线颜色。
     */
    private void updateTabTheme() {
        // Reads the nightMode field rather than ThemeManager, so callers must set nightMode first.
        // Only drawables and colour lists change, so each view keeps its selected state.
        if (nightMode) {
            mTabViews.get(0).setImageResource(R.drawable.home_shelf_selector_night);
            mTabViews.get(1).setImageResource(R.drawable.home_library_selector_night);
            mTabViews.get(2).setImageResource(R.drawable.home_community_selector_night);
            mTabViews.get(3).setImageResource(R.drawable.home_mine_selector_night);
            mTabText.get(0).setTextColor(ContextCompat.getColorStateList(this, R.color.home_text_tab_selector_night));
            mTabText.get(1).setTextColor(ContextCompat.getColorStateList(this, R.color.home_text_tab_selector_night));
            mTabText.get(2).setTextColor(ContextCompat.getColorStateList(this, R.color.home_text_tab_selector_night));
            mTabText.get(3).setTextColor(ContextCompat.getColorStateList(this, R.color.home_text_tab_selector_night));
            viewLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_line_night));
        } else {
            mTabViews.get(0).setImageResource(R.drawable.home_shelf_selector);
            mTabViews.get(1).setImageResource(R.drawable.home_library_selector);
            mTabViews.get(2).setImageResource(R.drawable.home_community_selector);
            mTabViews.get(3).setImageResource(R.drawable.home_mine_selector);
            mTabText.get(0).setTextColor(ContextCompat.getColorStateList(this, R.color.home_text_tab_selector));
            mTabText.get(1).setTextColor(ContextCompat.getColorStateList(this, R.color.home_text_tab_selector));
            mTabText.get(2).setTextColor(ContextCompat.getColorStateList(this, R.color.home_text_tab_selector));
            mTabText.get(3).setTextColor(ContextCompat.getColorStateList(this, R.color.home_text_tab_selector));
            viewLine.setBackgroundColor(ContextCompat.getColor(this, R.color.color_line));
        }
    }

    private void startUpdateInstall(UpdateInfo appUpdate) {
        // Stored so that downloadAndInstallApk, including the call from onActivityResult after the
        // permission screen, can use it.
        updateInfo = appUpdate;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android O, installing needs the per-app install permission. Without it, the
            // request goes out with code 1001 and onActivityResult resumes the install.
            if (!this.getPackageManager().canRequestPackageInstalls()) {
                ApkInstallUtils.requestInstallPermission(this, REQUEST_INSTALL_PERMISSION);
            } else {
                downloadAndInstallApk();
            }
        } else {
            downloadAndInstallApk();
        }
    }
}
