/*
 * Keeps small pieces of app state in SharedPreferences through SPUtil, each under its own fixed
 * key; the user is stored as JSON via Gson, and the token string is parsed as JSON on read.
 * Getters fall back when the stored value is empty, but the fallbacks differ: null for IMEI,
 * search history, parsed token and user; an empty string for device id, user agent, raw token and
 * token key; "100" for channel. Saving a token also hands it to UserManager2 so both places hold
 * the same value.
 */
package com.garrolin.rb.jd_core.http.token;

import android.util.Log;

import app.state.UserManager2;

import com.google.gson.Gson;
import com.garrolin.rb.jd_core.common.BaseApplication;
import com.garrolin.rb.jd_core.utils.SPUtil;
import com.garrolin.rb.jd_core.utils.StringUtils;

public class YbTokenService {
    /**
     * Shared by saveUser and getUser; getToken replaces it with a fresh instance on each call.
     */
    private Gson gson =new Gson();
    /**
     * 保存imei号
     */
    public void saveIMEI(String data) {
        SPUtil.put(BaseApplication.context, "imei_token", data);
    }

    public String getIMEI() {
        // The cast assumes the key holds a String; the empty default marks a missing value.
        String object = (String) SPUtil.get(BaseApplication.context, "imei_token", "");
        if (StringUtils.isNotEmpty(object)) {
            return object ;
        }
        return null;
    }

    /**
     * 保存deviceid
     */
    public void saveDeviceId(String data) {
        SPUtil.put(BaseApplication.context, "deviced_tokeni", data);
    }

    public String getDeviceId() {
        String object = (String) SPUtil.get(BaseApplication.context, "deviced_tokeni", "");
        if (StringUtils.isNotEmpty(object)) {
            return object ;
        }
        return "";
    }

    /**
     * 保存搜索记录
     */
    public void saveSerchHistory(String data) {
        SPUtil.put(BaseApplication.context, "searchhistory", data);
    }

    public String getSerchHistory() {
        String object = (String) SPUtil.get(BaseApplication.context, "searchhistory", "");
        if (StringUtils.isNotEmpty(object)) {
            return object ;
        }
        return null;
    }

    /**
     * 保存useragent
     */
    public void saveUserAgent(String data) {
        // Logs the full value at error level before storing it.
        Log.e("saveUserAgent",data);
        SPUtil.put(BaseApplication.context, "useragent", data);
    }

    public String getStringUserAgent() {
        String object = (String) SPUtil.get(BaseApplication.context, "useragent", "");
        if (StringUtils.isNotEmpty(object)) {
            return object ;
        }
        return "";
    }

    /**
     * 保存channel
     */
    public void saveStringChannel(String data) {
        Log.e("saveStringChannel",data);
        SPUtil.put(BaseApplication.context, "channel", data);
    }

    public String getStringChannel() {
        String object = (String) SPUtil.get(BaseApplication.context, "channel", "");
        if (StringUtils.isNotEmpty(object)) {
            return object ;
        }
        return "100";
    }
    /**
     * 保存String类型的token到SharedPreferences
     *
     */
    public void saveStringToken(String data) {
        SPUtil.put(BaseApplication.context, "token", data);
        // the app's reader (and its other modular screens) read the session from UserManager2
        UserManager2.getInstance().setUserToken(data);
    }

    public String getTokenKey(){
        // Parses the stored JSON through getToken; the result is null if the JSON has no
        // access_token key.
        Token token = getToken();
        if (token != null) {
            return token.access_token ;
        }
        return "";
    }
    public Token getToken() {
        gson =new Gson();
        String object = (String) SPUtil.get(BaseApplication.context, "token", "");
        if (StringUtils.isNotEmpty(object)) {
            // Parsing requires the saved token text to be a JSON object; any other text makes Gson
            // throw JsonSyntaxException.
            Token token = gson.fromJson(object, Token.class);
            return token ;
        }
        return null;
    }
    public String getStringToken() {
        String object = (String) SPUtil.get(BaseApplication.context, "token", "");
        if (StringUtils.isNotEmpty(object)) {
            return object ;
        }
        return "";
    }
    //保存用户
    public void saveUser(RBUserInfoBean user) {
        // The whole bean is stored as one JSON string under the user key.
        String to = gson.toJson(user);
        SPUtil.put(BaseApplication.context, "user", to);
    }


    public RBUserInfoBean getUser() {
        String object = (String) SPUtil.get(BaseApplication.context, "user", "");
        if (StringUtils.isNotEmpty(object)) {
            return gson.fromJson(object, RBUserInfoBean.class) ;
        }
        return null;
    }
}
