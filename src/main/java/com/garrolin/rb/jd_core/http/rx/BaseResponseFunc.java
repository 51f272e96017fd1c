/*
 * Used as the flatMap step of a Retrofit call chain, turning each Response into an Observable: a
 * 200 emits its body once, and every other status becomes an error Observable whose Exception
 * message is the text a screen can show.
 */
package com.garrolin.rb.jd_core.http.rx;

import com.garrolin.rb.jd_core.utils.ZLog;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import retrofit2.Response;

public class BaseResponseFunc<V, T> implements Function<Response<V>, Observable<V>> {

    @Override
    public Observable<V> apply(Response<V> response) throws Exception {
        //HTTP 200 时返回响应体，其它状态码转换为带提示信息的异常
        if (response.code() == 200) {
            // Logs the whole Response description, not the body, through ZLog.e.
            ZLog.e(response.toString());
            return Observable.just(response.body());
        } else if (response.code() == 400) {
            return Observable.error(new Exception("请求参数不完整"));
        } else if (response.code() == 403) {
            return Observable.error(new Exception("鉴权失败"));
        } else if (response.code() == 404) {
            return Observable.error(new Exception("资源未找到"));
        } else if (response.code() == 500) {
            return Observable.error(new Exception("服务器错误，请联系管理员"));
        } else if (response.code() == 504) {
            return Observable.error(new Exception("网络连接失败,请检查您的网络!"));
        } else if (response.code() == 401) {
            return Observable.error(new Exception("登入过期,请重新登录"));
        } else {
            // For example a 302 gives an error whose message is the generic text followed by 302.
            return Observable.error(new Exception("未知错误，错误代码" + response.code()));
        }
    }
}
