/*
 * Turns the numeric code inside a BaseBean into a user-facing message: an empty string for 200,
 * fixed text for 400, 401, 403, 404, 500 and 504, and for any other code a generic message with
 * the code appended.
 */
package com.garrolin.rb.jd_core.http.convert;

import com.garrolin.rb.jd_core.bean.BaseBean;

public class JLResponse {
    public JLResponse() {

    }

    public String apply(BaseBean response) {
        if (response.getCode() == 200) {
            return "";
        } else if (response.getCode() == 400) {
            return "请求参数不完整";
        } else if (response.getCode() == 403) {
            return "鉴权失败";
        } else if (response.getCode() == 404) {
            return "资源未找到";
        } else if (response.getCode() == 500) {
            return "服务器错误，请联系管理员";
        } else if (response.getCode() == 504) {
            return "网络连接不可用,请检查或稍后重试!";
        } else if (response.getCode() == 401) {
            return "登入过期,请重新登录";
        } else {
            return "未知错误，错误代码" + response.getCode();
        }
    }
}
