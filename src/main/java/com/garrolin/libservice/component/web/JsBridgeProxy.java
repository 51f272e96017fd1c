/*
 * Exposes the native methods an H5 page can call through the web view's JavaScript bridge. Each
 * method takes one string, usually JSON, and parses it. It then finishes the activity, routes to a
 * native page by ARouter path, posts a CodedValue event on EventBus2, or returns data to the page.
 * Several methods swallow every exception, so bad input from the page is ignored without feedback.
 * sendParam alone returns a value, and it gives session data only to pages served from the H5
 * base's scheme, host and port.
 */
package com.garrolin.libservice.component.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.just.agentweb.AgentWeb;
import com.garrolin.libbase.base.activity.BaseActivity;
import com.garrolin.libbase.base.application.BaseApplication;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libbase.util.gson.GsonUtils2;
import com.garrolin.libbase.util.image.GlideHelper;
import com.garrolin.libservice.helper.manager.ClickThrottle;
import com.garrolin.libservice.helper.manager.FastLoginNavigator;
import com.garrolin.libservice.server.entity.common.JumpParams;
import com.garrolin.libservice.server.entity.common.JumpUrl;
import com.garrolin.libservice.server.entity.pay.MemberShip;
import com.garrolin.libservice.server.entity.pay.VipPay;

import app.state.DeviceInfoManager;
import app.state.UserManager2;

import app.codes.CodedValue;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.concurrent.FutureTask;

import app.util2.ToastUtils;

import bus.EventBus2;

/**
 * H5 和 APP JS交互类
 */
public class JsBridgeProxy extends AbstractJsBridgeProxy {

    /**
     * Passes through to the base constructor, which registers the bridge with the activity's
     * lifecycle.
     */
    public JsBridgeProxy(AgentWeb agentWeb, BaseActivity activity) {
        super(agentWeb, activity);
    }

    /**
     * 调起分享
     *
     * @param message
     */
    @JavascriptInterface
    public void appShare(String message) {
        // appShare and jsShare are two entry names for the same share flow, throttle included.
        super.handleShareRequest(message);
    }

    /**
     * 调起分享
     *
     * @param message
     */
    @JavascriptInterface
    public void jsShare(String message) {
        super.handleShareRequest(message);
    }

    /**
     * 显示提示
     *
     * @param message
     */
    @JavascriptInterface
    public void showInfoFromJs(String message) {
        // The message argument is not used; the toast text is fixed.
        ToastUtils.show("JS页面输入内容：");
    }

    /**
     * 关闭当前页面
     *
     * @param message
     */
    @Override
    @JavascriptInterface
    public void popView(String message) {
        // Calls the base unchanged; the @JavascriptInterface annotation on this override is what
        // lets the page reach it.
        super.popView(message);
    }

    /**
     * 下载图片
     *
     * @param message
     */
    @JavascriptInterface
    public void jsDownLoadImg(String message) {
        try {
            JSONObject jObject = new JSONObject(message);
            // A missing imgUrl key throws and shows the failure toast, while an empty value does
            // nothing at all.
            String imgUrl = jObject.getString("imgUrl");

            // Glide loads the bitmap asynchronously, so the save and the success toast happen
            // later in onResourceReady. A load that fails at that point is outside this try and
            // shows no toast.
            if (!TextUtils.isEmpty(imgUrl))
                GlideHelper.getManagerForFragmentActivity(activity)
                        .asBitmap()
                        .load(imgUrl)
                        .into(new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(final Bitmap resource,
                                                        Transition<? super Bitmap> transition) {
                                ImageUtils.save2Album(resource, Bitmap.CompressFormat.JPEG);
                                ToastUtils.show("已保存至相册");
                            }


                        });
        } catch (Exception e) {
            ToastUtils.show("下载失败");
        }
    }

    /**
     * 注销退出登录
     */
    @JavascriptInterface
    public void logout(String s) {
        // The user is cleared before the navigation and the event, so both happen after logout has
        // taken effect; the bridge's activity is finished last.
        UserManager2.getInstance().clearUser();
        ARouter.getInstance().build("/home/home").navigation();
        EventBus2.post(new CodedValue<>(6));
        activity.finish();
    }

    /**
     * 调起会员支付
     */
    @JavascriptInterface
    public void payBridge(String s) {
        try {
            // Parses with GsonUtils into MemberShip and posts it with event code 83; any parse
            // error drops the request without feedback.
            MemberShip memberShip = GsonUtils.fromJson(s, MemberShip.class);
            EventBus2.post(new CodedValue<>(83, memberShip));
        } catch (Exception e) {
        }
    }

    /**
     * H5打开其他H5
     */
    @JavascriptInterface
    public void routerPushPath(String s) {
        try {
            // Opens the given path in a new /service/web page. An empty path opens nothing, and
            // any exception, such as one from a null parse result, is swallowed.
            JumpUrl jumpUrl = GsonUtils2.fromJson(s, JumpUrl.class);
            if (!TextUtils.isEmpty(jumpUrl.getPath())) {
                ARouter.getInstance()
                        .build("/service/web")
                        .withString("url", jumpUrl.getPath())
                        .navigation();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 调起VIP支付
     */
    @JavascriptInterface
    public void payVip(String s) {
        try {
            // Same pattern as payBridge, but with VipPay and event code 133; errors are swallowed.
            VipPay vipPay = GsonUtils.fromJson(s, VipPay.class);
            EventBus2.post(new CodedValue<>(133, vipPay));
        } catch (Exception e) {
        }
    }

    /**
     * H5传递参数; the session and the device's ids go to the app's own pages only (the H5 base's
     * server). Bridge calls come on a background thread, so the shown page is read on the main one.
     */
    @JavascriptInterface
    public String sendParam(String s) {
        try {
            // Bridge methods run off the main thread, but a WebView must be read on the main
            // thread. The getUrl call is therefore wrapped in a FutureTask and posted with
            // runOnUiThread, and shown.get() blocks until it has run.
            FutureTask<String> shown = new FutureTask<>(() -> agentWeb.getWebCreator().getWebView().getUrl());
            activity.runOnUiThread(shown);
            Uri page = Uri.parse(shown.get()), own = Uri.parse(ServerConfig.get().getUrlH5());
            if (!TextUtils.equals(page.getScheme(), own.getScheme()) || !TextUtils.equals(page.getHost(), own.getHost())
                    || page.getPort() != own.getPort()) return "";
            JSONObject jsonObject = new JSONObject();
            // Every value is put as a string: the ids and token come from the singletons, and
            // statusBarHeight is converted with String.valueOf.
            jsonObject.put("deviceNo", DeviceInfoManager.getInstance().getDeviceNo());
            jsonObject.put("token", UserManager2.getInstance().getToken());  //用户token
            jsonObject.put("appVersion", BaseApplication.getInstance().getVersionName());  //应用版本
            jsonObject.put("deviceType", "Android");    //设备类型
            jsonObject.put("platform", "1");
            jsonObject.put("weskit", "1");
            jsonObject.put("channel", DeviceInfoManager.getInstance().getChannel());
            // version carries the same getVersionName value as appVersion.
            jsonObject.put("version", BaseApplication.getInstance().getVersionName());
            jsonObject.put("statusBarHeight", String.valueOf(DeviceInfoManager.getInstance().getStatusBarHeight()));

            return jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }


    /**
     * H5调起原生页面
     */
    @JavascriptInterface
    public void appRouterPage(String s) {
        try {
            // Dispatches on pageType. An unknown type matches no case and does nothing, and any
            // parse or navigation exception is swallowed.
            JSONObject jsonObject = new JSONObject(s);
            String pageType = jsonObject.getString("pageType");
            switch (pageType) {
                case "loginPage": {
                    FastLoginNavigator.getInstance().navigateToFastLogin();
                    break;
                }
                case "cardPage": {
                    ARouter.getInstance()
                            .build("/user/edit/card")
                            .navigation();
                    break;
                }
                case "classificationPage": {
                    // classificationPage and tagPage share /home/type and differ only in index, 0
                    // versus 1.
                    ARouter.getInstance()
                            .build("/home/type")
                            .withInt("index", 0)
                            .navigation();
                    break;
                }
                case "rechargePage": {
                    // Same charge route and extras as task 101 in increaseTask.
                    ARouter.getInstance()
                            .build("/user/charge")
                            .withString("from","webView")
                            .withString("viewType","5")
                            .navigation();
                    break;
                }
                case "homePage": {
                    // params is a JSON string nested inside the message, so it is read with
                    // getString and parsed a second time. userId must be an integer and is passed
                    // on as a string.
                    String params = jsonObject.getString("params");
                    JSONObject paramsObj = new JSONObject(params);
                    int userId = paramsObj.getInt("userId");
                    ARouter.getInstance()
                            .build("/community/user/page")
                            .withString("user_id", String.valueOf(userId))
                            .navigation();
                    break;
                }
                case "tagPage": {
                    ARouter.getInstance()
                            .build("/home/type")
                            .withInt("index", 1)
                            .navigation();
                    break;
                }
                case "avatarPage": {
                    ARouter.getInstance()
                            .build("/user/edit/frame")
                            .navigation();
                    break;
                }
                case "rankPage": {
                    ARouter.getInstance()
                            .build("/home/rank")
                            .navigation();
                    break;
                }
                case "bookshelfPage": {
                    // The four tab cases finish the web page and post an event code (19, 66, 65,
                    // 6) instead of routing by path.
                    activity.finish();
                    EventBus2.post(new CodedValue<>(19));
                    break;
                }
                case "communityPage": {
                    activity.finish();
                    EventBus2.post(new CodedValue<>(66));
                    break;
                }
                case "userPage": {
                    activity.finish();
                    EventBus2.post(new CodedValue<>(65));
                    break;
                }
                case "bookCityPage": {
                    activity.finish();
                    EventBus2.post(new CodedValue<>(6));
                    break;
                }
                case "bookInfoPage": {
                    String params = jsonObject.getString("params");
                    JSONObject paramsObj = new JSONObject(params);
                    int bookId = paramsObj.getInt("bookId");
                    String bookType;
                    // bookType is optional and defaults to "1" when absent or unreadable. Only "2"
                    // picks the manga detail route, so "3" also opens /read/novel.
                    try {
                        bookType = paramsObj.getString("bookType");
                    }catch (Exception e){
                        bookType = "1";
                    }
                    ARouter.getInstance()
                            .build(TextUtils.equals(bookType,"2")?"/read/manga/detail":"/read/novel")
                            .withString("novel_id", String.valueOf(bookId))
                            .withString("page_from", "webView")
                            .navigation();
                    break;
                }
                case "postInfoPage": {
                    String params = jsonObject.getString("params");
                    JSONObject paramsObj = new JSONObject(params);
                    int postId = paramsObj.getInt("postId");
                    // postId is passed as an int extra, while the other id routes pass strings.
                    ARouter.getInstance()
                            .build("/community/blog/detail")
                            .withInt("postId", postId)
                            .navigation();
                    break;
                }
                case "couponPage": {
                    ARouter.getInstance()
                            .build("/user/coupon")
                            .navigation();
                    break;
                }
                case "repoPage": {
                    String params = jsonObject.getString("params");
                    // Unlike the other params cases, this one maps params to JumpParams with
                    // GsonUtils and skips navigation when the result is null.
                    JumpParams jumpParams = GsonUtils.fromJson(params, JumpParams.class);
                    if (jumpParams != null) {
                        ARouter.getInstance()
                                .build("/home/repo")
                                .withString("type", jumpParams.getClassifyId())
                                .withString("word", jumpParams.getWordInterval())
                                .withString("state", jumpParams.getEndState())
                                .withString("free", jumpParams.getIsFee())
                                .withString("rank", jumpParams.getRankType())
                                .withString("book_type", jumpParams.getBookType())
                                .withBoolean("isMember",jumpParams.isMember())
                                .withBoolean("isDiscount",jumpParams.isDiscount())
                                .navigation();
                    }
                    break;
                }
                case "bindAccountPage": {
                    ARouter.getInstance()
                            .build("/user/info")
                            .navigation();
                    break;
                }
            }

        } catch (Exception e) {
        }

    }

    @JavascriptInterface
    public void urlLauncher(String s) {
        try {
            // Hands any URL from the page to the system with ACTION_VIEW. A missing url key, or no
            // app able to handle it (ActivityNotFoundException), ends in the silent catch.
            JSONObject jsonObject = new JSONObject(s);
            String url = jsonObject.getString("url");
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            activity.startActivity(intent);
        } catch (Exception e) {
        }

    }

    /**
     * 执行任务
     */
    @JavascriptInterface
    public void increaseTask(String s) {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // getString also accepts a numeric taskType and coerces it to its string form, so 1001
            // and "1001" both match.
            String taskType = jsonObject.getString("taskType");
            switch (taskType) {
                case "1001":
                    // Tasks 1001 to 1005 send a logged-out user to fast login first; for a
                    // logged-in user, 1001 only shows a toast.
                    if (UserManager2.getInstance().isLoggedIn()) {
                        ToastUtils.show("已登录");
                    } else {
                        FastLoginNavigator.getInstance().navigateToFastLogin();
                    }
                    break;
                case "1002": {
                    if (UserManager2.getInstance().isLoggedIn()) {
                        ARouter.getInstance()
                                .build("/user/edit/name")
                                .navigation();
                    } else {
                        FastLoginNavigator.getInstance().navigateToFastLogin();
                    }
                    break;
                }
                case "1003":
                case "1004":
                case "1005": {
                    if (UserManager2.getInstance().isLoggedIn()) {
                        ARouter.getInstance()
                                .build("/user/info")
                                .navigation();
                    } else {
                        FastLoginNavigator.getInstance().navigateToFastLogin();
                    }
                    break;
                }
                case "101": //充值
                    ARouter.getInstance()
                            .build("/user/charge")
                            .withString("from","webView")
                            .withString("viewType","5")
                            .navigation();
                    break;
                case "104":
                    // Here bookType and bookId are top-level keys, not nested in params as in
                    // appRouterPage. bookType is required, and a missing key throws JSONException,
                    // which is caught below.
                    String bookType = jsonObject.getString("bookType");
                    ARouter.getInstance()
                            .build(TextUtils.equals(bookType,"2")?"/read/manga/detail":"/read/novel")
                            .withString("novel_id", jsonObject.getString("bookId"))
                            .withString("page_from", "webView")
                            .withString("title_from", "签到")
                            .navigation();

                    break;
                case "106":
                case "107":
                case "108":
                case "102":
                case "103":
                    // Tasks 102, 103, 106, 107 and 108 all finish this page and post event code 6,
                    // the same code logout posts.
                    activity.finish();
                    EventBus2.post(new CodedValue<>(6));
                    break;
                case "109":
                    // Returns without posting anything when ClickThrottle refuses the call for an
                    // argument of 750.
                    if (!ClickThrottle.getInstance().isClickAllowedAfter(750)) {
                        return;
                    }
                    String eventType = null;
                    try {
                        // eventType is optional; a missing key, or a non-string value that fails
                        // the cast, leaves it null. Empty or absent then posts 81, and any other
                        // string posts 82.
                        eventType = (String) jsonObject.get("eventType");
                    }catch (Exception e){}
                    if(TextUtils.isEmpty(eventType)){
                        EventBus2.post(new CodedValue<>(81));
                    }else{
                        EventBus2.post(new CodedValue<>(82));
                    }
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
