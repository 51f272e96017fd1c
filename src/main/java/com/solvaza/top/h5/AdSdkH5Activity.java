/*
 * Shows an ad landing page in a WebView, taking the URL from the "url_str" intent extra, with a
 * back icon and a title bar. onCreate inflates the layout, makes the back icon finish the
 * activity, configures the WebView hidden, then loads the URL. ViewClient makes the WebView
 * visible once a page starts loading and sends links not starting with "http" to outside apps
 * through ACTION_VIEW. ChromeClient copies each page title into the title bar. Back steps through
 * web history before closing, and onDestroy destroys the WebView.
 */
package com.solvaza.top.h5;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvaza.top.R;
import com.rc.base.LogUtil;

/**
 * Title:	广告H5页面
 */
public class AdSdkH5Activity extends Activity {

    /**
     * H5链接
     */
    public static final String URL_KEY = "url_str";

    /**
     * Log tag for LogUtil calls.
     */
    private String TAG = "AdSdkH5Activity";

    private ImageView backImageView;
    private TextView titleTextView;
    private WebView webView;


    /**
     * Both clients are created in initWebView.
     */
    private ViewClient client;
    private ChromeClient chromeClient;

    /**
     * 初始化 webView
     */
    private void initWebView() {
        // Stays hidden until ViewClient.onPageStarted calls showWebView.
        webView.setVisibility(View.GONE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSaveFormData(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        // LOAD_DEFAULT is replaced on KitKat and later by LOAD_CACHE_ELSE_NETWORK, which uses
        // cached copies even when expired.
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // Lets page media start playing without a tap.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets https pages load http subresources.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setFocusable(true);
        webView.setFocusableInTouchMode(true);
        webView.requestFocusFromTouch();
        webView.requestFocus();

        client = new ViewClient();
        chromeClient = new ChromeClient();
        webView.setDownloadListener(null);
        webView.setWebViewClient(client);
        webView.setWebChromeClient(chromeClient);
    }

    /**
     * 加载url
     */
    private void loadUrl(String url) {
        // A null URL loads nothing, leaving the WebView hidden with only the title bar shown.
        if (webView != null && url != null) {
            webView.loadUrl(url);
        }
    }

    /**
     * 显示webView
     */
    private void showWebView() {
        if (webView != null) {
            webView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 更新标题
     */
    private void updateTitle(String title) {
        // Null titles keep the previous text.
        if (title != null) {
            titleTextView.setText(title);
        }
    }


    @Override
    public void onBackPressed() {
        // Back walks web history first and closes the activity only when there is none left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_sdk_h5);

        // Without an intent there is no URL, so the activity closes at once.
        if (getIntent() == null) {
            finish();
            return;
        }


        backImageView = (ImageView) findViewById(R.id.ad_sdk_h5_back_iv);
        titleTextView = (TextView) findViewById(R.id.ad_sdk_h5_title_tv);
        webView = (WebView) findViewById(R.id.ad_sdk_h5_wv);

        backImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //初始化WebView
        initWebView();

        // Null when the extra is absent; loadUrl then ignores it.
        String url = getIntent().getStringExtra(URL_KEY);
        loadUrl(url);
        LogUtil.debug(TAG, "loadUrl:" + url);
    }

    @Override
    protected void onDestroy() {
        // Destroyed and nulled before super; loadUrl, showWebView and onBackPressed all check for
        // null.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    private class ViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Runs on every page start, not only the first.
            showWebView();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.info(TAG, "onReceivedError errorCode:" + errorCode + ",description:" + description);
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.info(TAG, "shouldOverrideUrlLoading url:" + url);

            try {
                // 非 http 链接交给外部应用处理
                if (!TextUtils.isEmpty(url) && !url.startsWith("http")) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // When no app handles the link nothing starts, yet true is still returned so
                    // the WebView does not load it either.
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivity(intent);
                    }
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    private class ChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each received page title replaces the header text.
            updateTitle(title);
        }
    }
}
