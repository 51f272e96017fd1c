/*
 * Hosts an AgentWeb browser that fills contentLayout. initViews resolves the "url" extra, loads
 * it, mirrors each page title into the bar and registers the JS bridge. Key presses reach the
 * browser before the activity.
 */
package com.garrolin.libservice.component.web;

import android.view.KeyEvent;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.garrolin.libbase.base.activity.BaseActivity;
import com.garrolin.libbase.server.ServerConfig;
import com.garrolin.libservice.R;
import com.garrolin.libservice.R2;
import com.garrolin.libservice.component.common.BarView;
import com.just.agentweb.AgentWeb;
import com.just.agentweb.WebChromeClient;

/**
 * A game page (an H5 page under ServerConfig.getUrlH5() when the url is relative), its title in the
 * bar, with the JS bridge of WebActivity.
 */
@Route(path = "/service/game")
public class GameActivity extends BaseActivity {

    @BindView(R2.id.contentLayout)
    LinearLayout mContentLayout;
    @BindView(R2.id.barView)
    BarView barView;

    private AgentWeb agentWeb;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    protected void initViews() {
        String url = getIntent().getStringExtra("url");
        // A url containing "http" anywhere is loaded as it is. Anything else is appended to the H5
        // base, so "game/index.html" becomes the base followed by that path.
        if (url != null && !url.contains("http")) {
            url = ServerConfig.get().getUrlH5() + url;
        }
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(mContentLayout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(android.webkit.WebView view, String title) {
                        // Runs for every page the browser loads, so moving around inside the game
                        // keeps the bar title current.
                        barView.setTitle(title);
                    }
                })
                .createAgentWeb()
                .ready()
                .go(url);
        // Page scripts reach the bridge under the name "AndroidWebView"; the bridge gets both the
        // browser and this activity.
        agentWeb.getJsInterfaceHolder().addJavaObject("AndroidWebView", new JsBridgeProxy(agentWeb, this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The browser takes the key first; the back key, for one, steps back through its history.
        // Only a key it leaves unhandled reaches the activity's default handling.
        return agentWeb.handleKeyEvent(keyCode, event) || super.onKeyDown(keyCode, event);
    }
}
