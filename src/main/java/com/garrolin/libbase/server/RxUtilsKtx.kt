/*
 * Turns a request object into a signed, encrypted parameter map, hands that map to a Retrofit call
 * and unwraps the server's reply. Each create chain runs in this order: the object becomes a
 * JSONObject and gets a timestamp, formatParams encrypts and signs it into four string fields, the
 * caller's mapper issues the request, scheduleResult sets the threads, errorResult rewrites
 * transport failures as ServerException, and serverResult returns data for code 200 or throws. The
 * only state used is KEY_PARAM and the ServerManager singleton's encryptor.
 */
package com.garrolin.libbase.server

import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alibaba.fastjson.util.IOUtils
import com.blankj.utilcode.util.EncodeUtils
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.JsonIOException
import com.google.gson.JsonSyntaxException
import com.garrolin.libbase.exceptions.ServerException
import app.state.UserManager2
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.UUID
import java.util.concurrent.TimeoutException

class RxUtilsKtx {

    companion object {
        /**
         * 签名密钥
         */
        private val KEY_PARAM =
            "YOUR_SIGN_KEY"

        /**
         * 返回一个Observable<T>
         *
         * 返回一个Observable<T>
         * 针对需要传递加密参数的接口
         *
         * @param mapper 转换器 将map集合当作参数传递到mapper中,
         *               当调用mapper.apply()时可得到Observable<T>,
         *               也可通过api自定义 Observable<T> api(Map<String,String> map);
         */
         fun <T : Any> create(mapper: Function<Map<String, String>, ObservableSource<ServerResult<T>>>): Observable<T> {
            // An empty object, so the encrypted payload carries only the timestamp that
            // formatParams adds.
            return Observable.just(JSONObject())
                .map(formatParams())
                .flatMap(mapper)
                .compose(scheduleResult())
        }

        /**
         * 返回一个Observable<T>
         *
         * @param o          对象类型的请求参数
         * @param mapper     转换器 将map集合当作参数传递到mapper中,
         * 当调用mapper.apply()时可得到Observable<T>,
         * 也可通过api自定义 Observable<T> api(Map<String,String> map);
         * @param <T> observable的泛型
         * @return 返回一个Observable<T>
         */
        fun <T : Any> create(o: Any?, mapper: Function<Map<String, String>, ObservableSource<ServerResult<T>>>): Observable<T> {
            // Fields of o reach the server only inside the encrypted param value, never as
            // separate map entries.
            return Observable.just(getJsonObject(o))
                .map(formatParams())
                .flatMap(mapper)
                .compose(scheduleResult())
        }

        /**
         * 对网络请求结果做各种调度  此方法给create使用
         *
         * @param <T> observable的泛型
         * @return 返回一个ObservableTransformer
         */
        private fun <T : Any> scheduleResult(): ObservableTransformer<ServerResult<T>, T> {
            // errorResult comes before serverResult, so a ServerException thrown for a non-200
            // code goes straight to the subscriber without being remapped. Because observeOn comes
            // first, serverResult, including the login navigation on 402, runs on the main thread.
            return ObservableTransformer { observable ->
                observable.compose(applyScheduler())
                    .onErrorResumeNext(errorResult<T>())
                    .map(serverResult())
            }
        }

        /**
         * 对请求进行各种调度
         *
         * @param <T> observable的泛型
         * @return 返回一个ObservableTransformer
         */
        private fun <T : Any> applyScheduler(): ObservableTransformer<T, T> {
            // subscribeOn reaches back to Observable.just, so encryption, signing and the mapper's
            // network call all run on io; only work after observeOn runs on the main thread.
            return ObservableTransformer { observable ->
                observable.subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            }
        }

        /**
         * 将加密后的内容当为参数进行请求
         *
         * @return 返回一个Function<JSONObject, Map<String, String>>
         */
        private fun formatParams(): Function<JSONObject, Map<String, String>> {
            return Function { jsonObject: JSONObject ->
                val parms = HashMap<String, String>()
                val timestamp = System.currentTimeMillis()
                // The timestamp is written into the object before encryption, so the encrypted
                // body, the plain timestamp field and the signature all share one value; this also
                // changes the caller's object.
                jsonObject["timestamp"] = timestamp
                val encrypt = ServerManager.get().serverEncrypt?.encrypt(jsonObject.toString())
                val requestId: String = getId()
                // The signature input has the form param=<cipher>&requestId=<32
                // hex>&timestamp=<ms>&key=<KEY_PARAM>; any change to the field order or the
                // separators changes sign.
                val signStr = ("param=" + encrypt + "&requestId=" + requestId +
                        "&timestamp=" + timestamp + "&key=" + KEY_PARAM)
                // Hashes the Base64 text rather than the string itself: UTF-8 bytes, then a Base64
                // string, then its bytes, then MD5, giving 16 bytes.
                val md5 = EncryptUtils.encryptMD5(EncodeUtils.base64Encode2String(signStr.toByteArray(StandardCharsets.UTF_8)).toByteArray())
                // The 16 digest bytes become 32 hex characters, upper-cased whatever the case of
                // IOUtils.DIGITS.
                val sign = String(encodeHex(md5)).uppercase(Locale.ROOT)
                parms["param"] = encrypt!!
                parms["sign"] = sign
                parms["requestId"] = requestId
                parms["timestamp"] = timestamp.toString()
                parms
            }
        }

        /**
         * 处理请求失败的情况
         *
         * @param <T> observable的泛型
         * @return 返回一个Function<Throwable, ObservableSource<ServerResult<T>>>
         */
        private fun <T : Any> errorResult(): Function<Throwable, ObservableSource<ServerResult<T>>> {
            // Only timeouts, connection, JSON and host failures get a ServerException with a
            // user-facing message; every other throwable, including an HttpException without 504,
            // passes through unchanged.
            return Function { throwable ->
                return@Function if (throwable is SocketTimeoutException || throwable is TimeoutException) {
                    Observable.error(ServerException(1024, "连接超时，请检查网络！"))
                } else if (throwable is ConnectException) {
                    Observable.error(ServerException(2048, "连接服务器失败，请稍后再试！"))
                } else if (throwable is JsonIOException || throwable is JsonSyntaxException) {
                    Observable.error(ServerException(4096, "Json解析错误"))
                } else if (throwable is UnknownHostException) {
                    Observable.error(ServerException(16384, "数据加载失败，请检查网络设置"))
                } else if (throwable is HttpException) {
                    if (!TextUtils.isEmpty(throwable.message())) {
                        val httpException = throwable
                        val message = httpException.message()
                        // A gateway timeout is reported with the same code and message as an
                        // unknown host.
                        if (message.contains("HTTP 504")) {
                            return@Function Observable.error(ServerException(16384, "数据加载失败，请检查网络设置"))
                        }
                    }
                    Observable.error(throwable)
                } else {
                    Observable.error(throwable)
                }
            }
        }

        /**
         * 处理请求返回的内容   取出data
         *
         * @param <T> observable的泛型
         * @return 返回一个Function<ServerResult<T>, T>
         */
        private fun <T : Any> serverResult(): Function<ServerResult<T>, T> {
            // Only code 200 yields a value; every other code ends the stream with a
            // ServerException, using a fixed message for -1, 101 and 102 and the server's msg
            // otherwise.
            return Function { result: ServerResult<T> ->
                when (result.code) {
                    200 -> {
                        return@Function result.data
                    }
                    402 -> {
                        // 402 clears the stored token, opens the login route and then fails the
                        // stream with code 512 and an empty message, so the subscriber gets no
                        // text to show.
                        UserManager2.getInstance().setToken("")
                        ARouter.getInstance().build("/service/login_fast").navigation()
                        throw ServerException(512, "")
                    }
                    -1 -> {
                        throw ServerException(-1, "网络繁忙，请稍后再试")
                    }
                    101 -> {
                        throw ServerException(101, "开启自动购买开关")
                    }
                    102 -> {
                        throw ServerException(102, "余额不足")
                    }
                    else -> throw ServerException(result.code, result.msg)
                }
            }
        }

        /**
         * Gives 32 lowercase hex characters: the 36-character UUID text with its four hyphens
         * removed.
         */
        private fun getId(): String {
            val uuid: UUID = UUID.randomUUID()
            val str: String = uuid.toString()
            return str.replace("-".toRegex(), "")
        }

        private fun getJsonObject(o: Any?): JSONObject {
            // Round-trips the object through Gson, then fastjson, to get a mutable JSONObject; if
            // parsing gives null, an empty object keeps the timestamp step working.
            return JSON.parseObject(GsonUtils.toJson(o)) ?: JSONObject()
        }

        /**
         * Each byte gives two characters, high nibble first; for example 0xA7 gives DIGITS[10]
         * then DIGITS[7]. Masking with 240 before the shift drops the sign bits of negative bytes.
         */
        private fun encodeHex(bs: ByteArray): CharArray {
            val l = bs.size
            val out: CharArray = CharArray(l shl 1)
            var index = 0
            var i: Int = 0
            while (i < l) {
                out[index++] = IOUtils.DIGITS.get(240 and bs.get(i).toInt() ushr 4)
                out[index++] = IOUtils.DIGITS.get(15 and bs.get(i).toInt())
                ++i
            }
            return out
        }
    }
}
