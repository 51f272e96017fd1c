/*
 * Supplies the shared request and response handling for typed server APIs. On the way out,
 * formatParams turns a JSON body into an encrypted, signed form map with a request id and
 * timestamp. On the way in, applyScheduler applies the app's schedulers and rewrites transport
 * failures into ServerException through errorResult. It then unwraps each ServerResult through
 * serverResult, which returns the data on success codes and throws otherwise.
 */
package com.garrolin.libservice.server.impl;

import android.text.TextUtils;

import com.alibaba.fastjson.util.IOUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.garrolin.libbase.exceptions.ServerException;
import com.garrolin.libbase.server.ServerManager;
import com.garrolin.libbase.server.ServerResult;
import com.garrolin.libbase.server.interfaces.IServeApi;

import app.state.UserManager2;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.ObservableTransformer;
import io.reactivex.rxjava3.functions.Function;

import rx.RxSchedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import retrofit2.HttpException;

public abstract class ServerApi<API> extends IServeApi<API> {

    /**
     * Writes each byte as two characters, high nibble first, so the output is twice the input
     * length. Masking with 240 and 15 keeps indexes in 0..15 even for negative bytes; byte 0x3C
     * becomes DIGITS[3] then DIGITS[12].
     */
    private static char[] encodeHex(byte[] data) {
        int l = data.length;
        char[] out = new char[l << 1];
        int i = 0;

        for (int j = 0; i < l; ++i) {
            out[j++] = IOUtils.DIGITS[(240 & data[i]) >>> 4];
            out[j++] = IOUtils.DIGITS[15 & data[i]];
        }

        return out;
    }

    /**
     * Returns a 32-character id from a random UUID with its four dashes removed; formatParams
     * sends it as requestId.
     */
    public static String getID() {
        return UUID.randomUUID().toString().replaceAll("-", "");
    }

    /**
     * Appended as the key field of the signed string, so it must equal the value the server signs
     * with.
     */
    public String KEY_PARAM = "YOUR_SIGN_KEY";

    /**
     * Maps failures to ServerException, checked in order: timeouts become 1024 and a refused
     * connection 2048. Gson errors become 4096, and an HTTP error starting "HTTP 504", an unknown
     * host, or a message containing "End of input at" all become 16384. Anything else is
     * re-emitted unchanged.
     */
    private <T> Function<Throwable, ObservableSource<? extends ServerResult<T>>> errorResult() {
        return new Function<Throwable, ObservableSource<? extends ServerResult<T>>>() {
            @Override
            public ObservableSource<? extends ServerResult<T>> apply(Throwable throwable) throws Throwable {
                if (throwable instanceof SocketTimeoutException || throwable instanceof TimeoutException) {
                    return Observable.error(new ServerException(1024, "连接超时，请检查网络！"));
                } else if (throwable instanceof ConnectException) {
                    return Observable.error(new ServerException(2048, "连接服务器失败，请稍后再试！"));
                } else if (throwable instanceof JsonIOException || throwable instanceof JsonSyntaxException) {
                    return Observable.error(new ServerException(4096, "Json解析失败"));
                } else if (throwable instanceof HttpException  && !TextUtils.isEmpty(throwable.getMessage()) &&  throwable.getMessage().startsWith("HTTP 504")) {
                    return Observable.error(new ServerException(16384, "数据加载失败，请检查网络设置"));
                } else if (throwable instanceof UnknownHostException) {
                    return Observable.error(new ServerException(16384, "数据加载失败，请检查网络设置"));
                } else if (throwable.getMessage() != null && throwable.getMessage().contains("End of input at")){
                    return Observable.error(new ServerException(16384, "网络繁忙，请稍后重试"));
                } else {
                    return Observable.error(throwable);
                }
            }
        };
    }

    /**
     * Success means code 200, 0, 101 or 102 with non-null data; null data on success becomes code
     * 256. Code 402 clears the stored token before throwing 512, and 400 or any unlisted code
     * keeps the server's own code and message.
     */
    private <T> Function<ServerResult<T>, T> serverResult() {
        return result -> {
            int code = result.getCode();
            if (code == 200 || code == 0 || code == 101 || code == 102) {
                T t = result.getData();
                if (t == null) {
                    throw new ServerException(256, "数据为空");
                }
                return t;
            } else {
                if (code == 400) {
                    throw new ServerException(result.getCode(), result.getMsg());
                } else if (code == 401) {
                    throw new ServerException(8192, "没有权限");
                } else if (code == 402) {
                    UserManager2.getInstance().setToken("");
                    throw new ServerException(512, "用户未登录");
                } else if (code == 500) {
                    throw new ServerException(2048, "网络繁忙，请稍后重试");
                }
                throw new ServerException(code, result.getMsg());
            }
        };
    }

    /**
     * The error handler sits before map, so it only rewrites failures from the request itself;
     * ServerExceptions thrown by serverResult reach the subscriber untouched.
     */
    protected <T> ObservableTransformer<ServerResult<T>, T> applyScheduler() {
        return observable -> observable
                .compose(RxSchedulers.applySchedulers())
                .onErrorResumeNext(errorResult())
                .map(serverResult());
    }

    /**
     * 请求参数转换入口
     */
    protected Function<JSONObject, Map<String, String>> formatParams() {
        // Changes the caller's JSONObject in place: common params are merged in, overwriting
        // same-named keys, and then the timestamp is added. One timestamp value goes into the
        // body, the signed string and the map, and the map holds exactly four entries.
        return object -> {
            Map<String, String> map = new HashMap<>();
            long timeStamp = System.currentTimeMillis();
            Map<String, String> params = ServerParams.get().getParams();
            if (!params.isEmpty()) {
                for(Map.Entry<String, String> entry : params.entrySet()) {
                    object.put(entry.getKey(), entry.getValue());
                }
            }
            object.put("timestamp", timeStamp);
            String strObject = ServerManager.get().getServerEncrypt().encrypt(object.toString());
            String requestId = this.getID();
            // Sign is uppercase hex of MD5 over the Base64 of
            // "param=...&requestId=...&timestamp=...&key=..."; field order and the exact string
            // must match the server.
            byte[] bArray = EncryptUtils.encryptMD5(EncodeUtils.base64Encode2String(("param="+strObject+"&requestId="+ requestId + "&timestamp=" + timeStamp + "&key=" + KEY_PARAM).getBytes(StandardCharsets.UTF_8)).getBytes());
            // Upper-casing here makes the sign uppercase whatever case the digit table uses.
            String sign = new String(encodeHex(bArray)).toUpperCase();
            map.put("param", strObject);
            map.put("sign", sign);
            map.put("requestId", requestId);
            map.put("timestamp", String.valueOf(timeStamp));
            return map;
        };
    }

}
