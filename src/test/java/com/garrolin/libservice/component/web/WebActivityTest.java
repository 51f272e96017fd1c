/*
 * Launches WebActivity with the relative "url" extra "/sign", then checks the URL its WebView
 * loaded, the page the server returns for it, and what the "AndroidWebView" JavaScript interface
 * answers. Each test starts the server and sets the session token before launching the activity.
 * Views are reached through findWebView, whose result's Robolectric shadow records the last loaded
 * URL and the registered interfaces.
 */
package com.garrolin.libservice.component.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.garrolin.start.AppDriver;
import com.garrolin.start.AppRunner;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** A relative page opens under the H5 base (the stand-in serves it); the JS bridge hands the app's own pages the session, no other. */
@RunWith(AppRunner.class)
public class WebActivityTest {

    @Test
    public void opensTheH5PageAndAnswersTheBridge() throws Exception {
        // Called for its effect here; the server is fetched again below for its base URL.
        AppDriver.server();
        String token = "a-session-token";
        app.state.UserManager2.getInstance().setToken(token);
        WebActivity web = AppDriver.launch(WebActivity.class, new Intent().putExtra("url", "/sign"));
        WebView view = (WebView) findWebView(web.getWindow().getDecorView());
        String url = shadowOf(view).getLastLoadedUrl();
        // The leading slash of "/sign" is dropped and the path sits under the base's app-fiction
        // path, giving base + "app-fiction/sign".
        assertEquals(AppDriver.server().baseUrl() + "app-fiction/sign", url);
        // Fetches the loaded page from the local server to confirm the served HTML calls the
        // bridge's sendParam.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("AndroidWebView.sendParam"));
        }

        JsBridgeProxy bridge = (JsBridgeProxy) shadowOf(view).getJavascriptInterface("AndroidWebView");
        assertEquals(token, new JSONObject(bridge.sendParam("")).getString("token"));
    }

    @Test
    public void aPageOfAnotherServerGetsNoSession() {
        AppDriver.server();
        app.state.UserManager2.getInstance().setToken("a-session-token");
        WebActivity web = AppDriver.launch(WebActivity.class, new Intent().putExtra("url", "/sign"));
        // Clearing the started activities first makes AppDriver.next() return the activity that
        // routerPushPath opens, not an earlier one.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The pushed path is a full URL on another host, so the WebActivity opened for it must not
        // hand out the token.
        bridge(web).routerPushPath("{\"path\":\"https://pages.example.org/promo\"}");
        assertFalse(bridge((WebActivity) AppDriver.next()).sendParam("").contains("a-session-token"));
    }

    private static JsBridgeProxy bridge(WebActivity web) {
        return (JsBridgeProxy) shadowOf((WebView) findWebView(web.getWindow().getDecorView())).getJavascriptInterface("AndroidWebView");
    }

    /**
     * Depth-first search over the view tree; returns the first WebView found, or null when the
     * tree has none.
     */
    private static android.view.View findWebView(android.view.View v) {
        if (v instanceof WebView) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                android.view.View w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
