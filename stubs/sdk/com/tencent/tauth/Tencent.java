// Stand-in for QQ connect (com.tencent.tauth): no QQ app here; login opens a local sandbox session and answers its token at once.
// The sandbox QQ user of an install keeps one open id (in the app's preferences); each token begins with it.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.tencent.connect.auth.QQToken;

import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    private static boolean permissionGranted;
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public static void setIsPermissionGranted(boolean granted) {
        permissionGranted = granted;
    }

    /**
     * Always false: login answers its listener directly, so unlike QQ connect no activity result
     * is handled.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public String getAppId() {
        return token.getAppId();
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Signs in: a fresh access token for the sandbox QQ user and its open id, as QQ's answer carries them. */
    public int login(Activity activity, String scope, IUiListener listener) {
        if (!permissionGranted) {
            listener.onError(new UiError("permission not granted"));
            return -1;
        }
        try {
            SharedPreferences prefs = activity.getSharedPreferences("qq_stand_in", Context.MODE_PRIVATE);
            // The random id is only the default; once stored, every later login reuses it.
            String openId = prefs.getString("openid", UUID.randomUUID().toString().replace("-", "").toUpperCase());
            prefs.edit().putString("openid", openId).apply();
            String accessToken = openId + "." + UUID.randomUUID().toString().replace("-", "").toUpperCase();
            token.setAccessToken(accessToken, "7776000");
            token.setOpenId(openId);
            JSONObject answer = new JSONObject();
            answer.put("ret", 0);
            answer.put("access_token", accessToken);
            answer.put("openid", openId);
            answer.put("expires_in", "7776000");
            listener.onComplete(answer);
        } catch (Exception e) {
            listener.onError(new UiError(e.getMessage()));
        }
        return 0;
    }
}
