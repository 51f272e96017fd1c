// Stand-in for QQ connect: the signed-in QQ user's profile (the sandbox session has a plain one).
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONObject;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (!token.isSessionValid()) {
            listener.onError(new UiError("not signed in"));
            return;
        }
        try {
            // Built locally rather than fetched from QQ; an open id shorter than six characters
            // ends in onError.
            JSONObject o = new JSONObject();
            o.put("ret", 0);
            o.put("nickname", "QQ" + token.getOpenId().substring(0, 6));
            o.put("figureurl_qq_2", "");
            listener.onComplete(o);
        } catch (Exception e) {
            listener.onError(new UiError(e.getMessage()));
        }
    }
}
