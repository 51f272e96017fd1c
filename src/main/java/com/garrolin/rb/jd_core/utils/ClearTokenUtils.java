package com.garrolin.rb.jd_core.utils;

import android.content.Context;

import com.garrolin.rb.jd_core.http.token.YbTokenService;

/**
 * 用于 判断返回值 是否需要清理token
 */
public class ClearTokenUtils {
    static YbTokenService ybTokenService;

    /**
     * 用于 判断返回值 是否需要清理token
     *
     * @param context
     * @param resultCode 服务器 code 码
     * @param msg
     * @return token 状态码
     */
    public static int cleanToken(Context context, String resultCode, String msg) {
        // A null resultCode throws NullPointerException in a string switch.
        switch (resultCode) {
            case "402":
                ToastUtil.ToastMsg(context, msg);
                return 3;
            case "199":
                ToastUtil.ToastMsg(context, msg);
                // The first "199" creates the service; the token is cleared on every call.
                if (ybTokenService == null) {
                    ybTokenService = new YbTokenService();
                }
                ybTokenService.saveStringToken("");
                return 4;
        }

        return 1;// 正常
    }
}
