/*
 * Shows a web page in a WebView and exposes a JavaScript bridge that lets the page read device and
 * login data, share, save images, log out and open other app screens. afterViews runs initData
 * first, which completes htmlurl and reads token and deviceNo, then sets the tab bar, then
 * configures the WebView, sets the token cookie and loads the page. The WebView client records
 * each started page in currentPageUrl, and sendParam compares it with htmlurl before handing out
 * the token. Bridge calls that navigate use ARouter routes or RxBus FragmentEvents, and several
 * finish this activity first.
 */
package com.garrolin.rb.ui.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.smtt.sdk.CookieManager;
import com.tencent.smtt.sdk.CookieSyncManager;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.garrolin.rb.MainRbActivity;
import com.garrolin.rb.R;
import com.garrolin.rb.iview.JsWebIView;
import com.garrolin.rb.jd_core.Rxbus.FragmentEvent;
import com.garrolin.rb.jd_core.eventbus.Event;
import com.garrolin.rb.jd_core.eventbus.EventBusUtil;
import com.garrolin.rb.jd_core.http.rx.RxBus;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.ui.activity.BaseMvpActivity;
import com.garrolin.rb.jd_core.utils.ApkInfoUtil;
import com.garrolin.rb.jd_core.utils.ToastUtil;
import com.garrolin.rb.presenter.JsWebPresenter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

import me.jingbin.progress.WebProgress;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 文件描述：WebView JS交互页
 */
@Route(path = "/home/jsweb")
public class JsWebActivity extends BaseMvpActivity<JsWebPresenter> implements JsWebIView {

    @BindView(R.id.aJsWeb_Layout_TabBar)
    RelativeLayout aJsWeb_Layout_TabBar;

    @BindView(R.id.aJsWeb_Txt_Tittle)
    TextView aJsWeb_Txt_Tittle;

    @BindView(R.id.aJsWeb_XWebView)
    WebView aJsWeb_XWebView;

    @BindView(R.id.aJsWeb_WebProgress)
    WebProgress aJsWeb_WebProgress;

    /**
     * Filled from the intent extra of the same name by JsWebActivity$$ARouter$$Autowired.
     */
    String webTag;

    /**
     * Intent extra: "0" shows the tab bar in initView, and any other value hides it.
     */
    String isShowTab;

    /**
     * Read once in initData and never refreshed, so later bridge checks see the login state from
     * when the activity was created.
     */
    String deviceNo;
    String token;
    String userId;
    /**
     * Intent extra. initData turns a relative value into a full URL, and that final value is both
     * the page loaded and the origin that sendParam trusts with the token.
     */
    String htmlurl;
    /**
     * Written in onPageStarted and read in sendParam. volatile makes the latest write visible to
     * bridge calls, which may run off the UI thread.
     */
    volatile String currentPageUrl;
    YbTokenService ybTokenService;
    /**
     * Holds the callback handed to the single-argument openFileChooser.
     */
    ValueCallback<Uri> mUploadMessage;
    /**
     * Set by shareJS's switch and kept between calls.
     */
    SHARE_MEDIA share_media;

    @Override
    public int getLayoutId() {
        return R.layout.activity_js_web;
    }

    @Override
    public void afterViews() {
        mPresenter = new JsWebPresenter(this);
        ((JsWebPresenter) mPresenter).mView = this;
        // initData must run first, because initView reads isShowTab and initWebView needs the
        // completed htmlurl and the token for the cookie.
        initData();
        initView();
        initWebView();
    }

    @Override
    protected void receiveEvent(Event event) {

    }

    @Override
    protected void receiveStickyEvent(Event event) {

    }

    private void initView() {
        if (isShowTab.equals("0")) {
            aJsWeb_Layout_TabBar.setVisibility(View.VISIBLE);
        } else {
            aJsWeb_Layout_TabBar.setVisibility(View.GONE);
        }
    }

    private void initData() {
        ybTokenService = new YbTokenService();
        token = ybTokenService.getStringToken();
        deviceNo = ybTokenService.getDeviceId();
        // A value such as task.html becomes the chosen host followed by app-fiction/task.html.
        // Anything starting with "http", which includes "https", is kept as given, and a null
        // htmlurl is left null.
        if (htmlurl != null && !htmlurl.startsWith("http")) {
            // the pages' host: the setting stub.server.url when set (as RetrofitFactory reads it), else the code's own
            String url = System.getProperty("stub.server.url");
            htmlurl = (url == null || url.isEmpty() ? "https://api.reader-app.example/" : url) + "app-fiction/" + htmlurl;
        }
    }

    @OnClick(R.id.aJsWeb_Img_Back)
    public void back() {
        // Steps back through the page history and closes the activity only when there is none
        // left.
        if (aJsWeb_XWebView.canGoBack()) {
            aJsWeb_XWebView.goBack();
        } else {
            finish();
        }
    }

    //安卓点击返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true when the key was used to go back in the WebView, so the activity stays
        // open. Every other key, and back with no history, goes to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && aJsWeb_XWebView.canGoBack()) {
            Log.e("onKeyDown", "....");
            aJsWeb_XWebView.goBack();//返回上一页面
        } else {
            return super.onKeyDown(keyCode, event);//退出
        }
        return true;
    }

    private void initWebView() {
        // The bar is set to zero, given a gradient from transparent to solid, and then hidden.
        // onProgressChanged below feeds it values and hides it again at 100.
        aJsWeb_WebProgress.show();
        aJsWeb_WebProgress.setWebProgress(0);
        aJsWeb_WebProgress.setColor("#D81B60");
        aJsWeb_WebProgress.setColor("#00D81B60", "#D81B60");
        aJsWeb_WebProgress.hide();
        // The cache is cleared and the cookie set before loadUrl, so the first request is not
        // served from cache and already carries the token cookie.
        aJsWeb_XWebView.clearCache(true);
        setCookie(htmlurl, token);
        WebSettings webSettings = aJsWeb_XWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0：始终允许混合内容
            webSettings.setMixedContentMode(0);
        }
        webSettings.setBuiltInZoomControls(false);//设置是否支持缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        //存储密码
        webSettings.setSavePassword(true);
        webSettings.setSaveFormData(true);
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setDomStorageEnabled(true);
        // 8 × 1024 × 1024 = 8,388,608 bytes.
        webSettings.setAppCacheMaxSize(1024 * 1024 * 8);
        String appCacheDir = getApplicationContext().getCacheDir().getAbsolutePath();
        webSettings.setAppCachePath(appCacheDir);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        Log.e("Html.....", htmlurl);

        aJsWeb_XWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // This runs for every page the WebView starts, so currentPageUrl always names the
                // page whose script may be calling the bridge.
                currentPageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.e("TAGssss", "onPageFinished: 方法被调用");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets the WebView load every link itself. Each navigation, even
                // to another host, therefore passes through onPageStarted and updates
                // currentPageUrl.
                return false;
            }
        });
        aJsWeb_XWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int i) {
                super.onProgressChanged(view, i);
                Log.e("onProgressChanged", "," + i);
                aJsWeb_WebProgress.setWebProgress(i);
                // 100 means the load is complete. Lower values only move the bar.
                if (i == 100) {
                    aJsWeb_WebProgress.hide();
                }
            }

            // The three-argument and two-argument forms ignore the type and capture arguments and
            // pass the callback to the single-argument form, which stores it.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                // The title bar text follows the title of the page currently loaded.
                aJsWeb_Txt_Tittle.setText(title);
            }
        });
        // Page script reaches the inner class's annotated methods through the global name
        // AndroidWebView. Registering it before loadUrl makes it available to the first page.
        aJsWeb_XWebView.addJavascriptInterface(new JavascriptInterface(this), "AndroidWebView");
        aJsWeb_XWebView.loadUrl(htmlurl);
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(Event event) {
        // Null events are dropped. receiveEvent and receiveStickyEvent are empty here, so
        // delivered events have no effect.
        if (event != null) {
            receiveEvent(event);
        }
    }

    @Override
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(Event event) {
        if (event != null) {
            receiveStickyEvent(event);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops delivery of Event posts to the two subscriber methods above once the activity is
        // gone.
        EventBusUtil.unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the results on to the share SDK, so a share that opened another app can finish
        // its callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    //分享JS
    private void shareJS(String shareUrl, String shareTittle, String shareImg, String shareContext, String sharePlatform) {
        // "1" selects QQ, "2" WeChat friends and "3" WeChat moments. Any other code leaves
        // share_media as it was, either the previous call's platform or null.
        switch (sharePlatform) {
            case "1":
                share_media = SHARE_MEDIA.QQ;//设置qq平台的分享平台
                break;
            case "2":
                share_media = SHARE_MEDIA.WEIXIN;//设置微信好友的分享平台
                break;
            case "3":
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;//设置微信朋友圈的分享平台
                break;
        }
        // The link card is built from the page's URL, title, thumbnail URL and description, then
        // shared through the chosen platform.
        UMWeb web = new UMWeb(shareUrl);
        web.setTitle(shareTittle);//标题
        web.setThumb(new UMImage(this, shareImg));  //缩略图
        web.setDescription(shareContext);//描述
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(share_media)
                .share();
    }

    //下载图片保存
    private void saveBitmap(String pictureUrl) throws IOException {
        Log.e("在下载", "......");
        // Glide loads the image in the background and calls onResourceReady once the bitmap is
        // ready, so this method returns before anything is saved.
        Glide.with(this)
                .asBitmap()
                .load(pictureUrl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        Log.e("下载完成", "......");
                        File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                        // The file is named after the current time in milliseconds, so repeated
                        // saves create separate files instead of overwriting one.
                        File appDir = new File(path.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg");
                        try {
                            OutputStream fos = new FileOutputStream(appDir);
                            // Written as JPEG at quality 60 out of 100. On failure the stack trace
                            // is printed and no toast is shown.
                            resource.compress(Bitmap.CompressFormat.JPEG, 60, fos);
                            fos.flush();
                            fos.close();
                            // 通知图库（MediaStore.Images）中插入一条数据 加入相册
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(appDir)));
                            ToastUtil.ToastMsg(JsWebActivity.this, "保存图片成功");
                        } catch (FileNotFoundException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Two URLs match only when scheme and host are equal, ignoring case, and the ports are equal.
     * A URL with no port reports -1, so an explicit 443 against an omitted port gives 443 against
     * -1 and fails. A null on either side, or a URL without a scheme or host, returns false.
     */
    private boolean isSameOrigin(String url, String baseUrl) {
        if (url == null || baseUrl == null) {
            return false;
        }
        Uri a = Uri.parse(url);
        Uri b = Uri.parse(baseUrl);
        return a.getScheme() != null && a.getScheme().equalsIgnoreCase(b.getScheme())
                && a.getHost() != null && a.getHost().equalsIgnoreCase(b.getHost())
                && a.getPort() == b.getPort();
    }

    //切换到书架
    public void GotoBookShelf() {
        // The activity finishes first, then FragmentEvent(1) goes out on RxBus to whatever listens
        // for it. GotoBookShop below does the same with 2.
        finish();
        RxBus.getInstance().send(new FragmentEvent(1));
    }

    //切换到书城
    public void GotoBookShop() {
        finish();
        RxBus.getInstance().send(new FragmentEvent(2));
    }

    /**
     * Non-static, so its methods read and change the activity's fields directly. Only methods
     * marked android.webkit.JavascriptInterface can be called from page script.
     */
    public class JavascriptInterface {
        private Context context;
        String downLoadImg_Url;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        @android.webkit.JavascriptInterface
        public void showInfoFromJs(String name) {
            // The name argument is ignored, and the toast always shows the same fixed text.
            Toast.makeText(context, "JS页面输入内容：", Toast.LENGTH_LONG).show();
        }

        @android.webkit.JavascriptInterface
        public String sendParam(String data) {
            // The data argument is unused. The result is a JSON string with deviceNo, appVersion
            // and, when allowed, token, or "" if building it throws.
            String jsonObjectx = "";
            Log.e("native_sendParam", ":.......");
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("deviceNo", deviceNo);
                // The token is added only while the current page has the same scheme, host and
                // port as htmlurl. A page reached on another host gets deviceNo and appVersion
                // without it.
                if (isSameOrigin(currentPageUrl, htmlurl)) {
                    jsonObject.put("token", token);
                }
                jsonObject.put("appVersion", ApkInfoUtil.appGetVersion(context));
                Log.e("deviceNo", deviceNo);
                jsonObjectx = jsonObject.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonObjectx;
        }

        @android.webkit.JavascriptInterface
        public void popView(String data) {
            Log.e("native_popView", ":.......");
            // Lets the page close this activity.
            finish();
        }

        @android.webkit.JavascriptInterface
        public void logout(String data) {
            Log.e("logout", ":.......");
            //清除TOKEN
            ybTokenService.saveStringToken("");
            //回到个人
            JsWebActivity.this.finish();
            // The stored token is cleared to "" and the activity finishes before FragmentEvent(2)
            // is sent. If a MainRbActivity is already on the stack the app returns to it;
            // otherwise the app opens /home/MAINREPAIR and returns home once it arrives.
            RxBus.getInstance().send(new FragmentEvent(2));

            if (isHaveHomeActivitys(MainRbActivity.class)) {
                finishActivityBackHome(MainRbActivity.class);
            } else {
                // Without a MainRbActivity there is nothing to go back to, so the route is opened
                // first and finishActivityBackHome runs in onArrival.
                ARouter.getInstance().build("/home/MAINREPAIR").navigation(JsWebActivity.this, new NavCallback() {
                    @Override
                    public void onArrival(Postcard postcard) {
                        finishActivityBackHome(MainRbActivity.class);
                    }
                });
            }
        }

        @android.webkit.JavascriptInterface
        public void jsShare(String data) {
            Log.e("jsShare", data + ".....");
            JSONObject json = null;
            try {
                // All five keys are required and must be spelled exactly as here, including
                // shareTittle and shareConetxt. A missing key or invalid JSON throws JSONException
                // and shows the failure toast.
                json = new JSONObject(data);
                json.getString("shareUrl");
                json.getString("shareTittle");
                json.getString("shareImgUrl");
                json.getString("shareConetxt");
                json.getString("sharePlatform");
                shareJS(json.getString("shareUrl"), json.getString("shareTittle"), json.getString("shareImgUrl"), json.getString("shareConetxt"), json.getString("sharePlatform"));
            } catch (JSONException e) {
                ToastUtil.ToastMsg(JsWebActivity.this, "分享失败");
                e.printStackTrace();
            }
        }

        //任务点击跳转！！
        @android.webkit.JavascriptInterface
        public void increaseTask(String data) {
            Log.e("increaseTask", ":......." + data);
            JSONObject json = null;
            try {
                json = new JSONObject(data);
                Log.e("taskType", ":......." + json.getString("taskType"));
                // Dispatches on the string taskType. 103 and 106–108 all open the shop, unknown
                // types do nothing, and a missing taskType or bookId only prints the stack trace.
                switch (json.getString("taskType")) {
                    case "101":
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("name", "Web页");
                        map1.put("title", "Web页");
                        map1.put("content", "充值");
                        MobclickAgent.onEventObject(JsWebActivity.this, "TopupButton", map1);
                        // Before the recharge screen opens, an analytics event TopupButton is
                        // logged with three fixed attributes. The screen gets viewType "5" and a
                        // null bookId.
                        ARouter.getInstance().build("/home/recharge")
                                .withString("bookId", null)
                                .withString("viewType", "5")
                                .navigation();
                        break;
                    case "102":
                        GotoBookShelf();
                        break;
                    case "103":
                        GotoBookShop();
                        break;
                    case "104":
                        // The page's bookId is passed to the detail screen as bookIds.
                        ARouter.getInstance().build("/home/bookdetail").withString("source_page", "活动页").withString("bookIds", String.valueOf(json.getString("bookId"))).navigation();
                        break;
                    case "106":
                    case "107":
                    case "108":
                        GotoBookShop();
                        break;
                    case "1001":    //登录
                        // token is the value read in initData. "" counts as logged out and sends
                        // the user to the login screen, and any other value shows the
                        // already-logged-in toast.
                        if (!token.equals("")) {
                            ToastUtil.ToastMsg(JsWebActivity.this, "已登录");
                        } else {
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        break;
                    case "1002":    //去完善个人信息
                        if (!token.equals("")) {
                            ARouter.getInstance().build("/user/edituserinfo").navigation();
                        } else {
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        break;
                    case "1003":
                    case "1004":
                    case "1005":
                        if (!token.equals("")) {
                            ARouter.getInstance().build("/user/userotheraccount").navigation();
                        } else {
                            ARouter.getInstance().build("/user/rblogin").navigation();
                        }
                        break;

                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        //下载图片
        @android.webkit.JavascriptInterface
        public void jsDownLoadImg(String data) {
            Log.e("jsDownLoadImg", data + ".....");
            JSONObject json = null;
            try {
                json = new JSONObject(data);
                // getString throws when imgUrl is absent, which leads to the download-failure
                // toast. An empty string skips the download without any message.
                downLoadImg_Url = json.getString("imgUrl");
                if (downLoadImg_Url != null && !downLoadImg_Url.equals(""))
                    saveBitmap(downLoadImg_Url);
            } catch (JSONException e) {
                ToastUtil.ToastMsg(JsWebActivity.this, "下载失败");
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

    }

    public void setCookie(String url, String myToken) {
        // A token abc gives "token=abc". An empty token still sets the cookie, as "token=".
        String cookies = "token=" + myToken;
        CookieManager cm = CookieManager.getInstance();
        // API 21 and later clear session cookies on the CookieManager and flush. Older versions
        // use removeSessionCookie and sync through CookieSyncManager.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cm.removeSessionCookies(null);
            cm.flush();
            cm.setCookie("", "");
        } else {
            cm.removeSessionCookie();
            CookieSyncManager.getInstance().sync();
        }
        cm.setAcceptCookie(true);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The cookie is scoped to the given URL. initWebView passes the completed htmlurl, so it
        // is sent on requests that URL covers.
        cm.setCookie(url, cookies);
    }
}
