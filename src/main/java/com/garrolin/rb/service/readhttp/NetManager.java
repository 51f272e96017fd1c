/*
 * Builds one shared Retrofit client for the reader API and hands out ApiService proxies from it.
 * The constructor creates the header interceptor first and only then the OkHttp client, because
 * createDefaultClient reads that field. Each request passes through three interceptors in order:
 * the header interceptor (or a cache-only rewrite when offline), then SignInterceptor, then HTTP
 * logging under the static tag.
 */
package com.garrolin.rb.service.readhttp;

import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.Log;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.garrolin.rb.jd_core.common.BaseApplication;
import com.garrolin.rb.jd_core.http.SignInterceptor;
import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.garrolin.rb.jd_core.utils.NetCheckUtil;

import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetManager {
    private static final Logger LOG = Logger.getLogger(NetManager.class.getName());
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile NetManager netManager;
    /**
     * Shared by every caller and read each time a log line is written. getInstance reassigns it on
     * every call, even when the existing instance is returned, so the latest caller's tag labels
     * all later HTTP logs.
     */
    static String tag;
    /**
     * okhttp 可配置拦截器
     */
    private Interceptor interceptor;

    /**
     * Not read anywhere in this class; the logging level follows whether the app is debuggable.
     */
    private Boolean debug = true;

    private OkHttpClient mOkHttpClient;

    private Retrofit retrofit;

    public static NetManager getInstance(String tag1) {
        if (netManager == null) {
            synchronized (NetManager.class) {
                if (netManager == null) {
                    netManager = new NetManager();
                }
            }
        }
        tag = tag1;
        return netManager;
    }

    private NetManager() {
        initRetrofitManager();
    }

    public OkHttpClient createDefaultClient() {
        // Builds a new client on each call around the current interceptor field. Interceptors run
        // in the order added, so SignInterceptor and the logger see the headers. Full bodies are
        // logged only when the app has the debuggable flag, otherwise nothing. Any system proxy is
        // bypassed.
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(new SignInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                    @Override
                    public void log(String message) {
                        Log.d(tag, message);
                    }
                }).setLevel((BaseApplication.getContext().getApplicationInfo().flags
                        & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                        ? HttpLoggingInterceptor.Level.BODY
                        : HttpLoggingInterceptor.Level.NONE)).build();
    }

    private void initRetrofitManager() {
        YbTokenService ybTokenService=new YbTokenService();
        interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // These values are looked up on every request rather than once when the client is
                // built.
                String token = ybTokenService.getStringToken();
                String DeviceIds = ybTokenService.getDeviceId();
                String Channels = ybTokenService.getStringChannel();
                String IMEIs = "";
                if (ybTokenService.getIMEI() != null) {
                    IMEIs = ybTokenService.getIMEI();
                } else {
                    IMEIs = "";
                }
                // 获取手机型号
                String model = "";
                try {
                    model = Build.MODEL;
                } catch (Exception e) {
                }
                Request request = null;
                // When offline, the request proceeds with FORCE_CACHE and returns before any
                // header is added.
                if (!NetCheckUtil.isConnectNet(BaseApplication.getContext())) {
                    request = chain.request().newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE) //只取缓存
                            .build();
                    return chain.proceed(request);
                }else{

                Log.e("DeviceIds", DeviceIds + ".");
                // An empty token still sends an empty token header, plus Content_Type and charset
                // headers. A non-empty token sends only the shared set. addHeader appends, so a
                // same-named header already on the request stays alongside the new one.
                if (token.equals("")) {
                    request = chain.request().newBuilder()
                            .addHeader("Content_Type", "application/json")
                            .addHeader("charset", "UTF-8")
                            .addHeader("token", "")

                            .addHeader("deviceNo", DeviceIds)
                            .addHeader("imei", IMEIs)
                            .addHeader("platform", "1")
                            .addHeader("targetModel", model)
                            .addHeader("channel", Channels)
                            .addHeader("version", "2.1.0")
                            .addHeader("cityCode", "310300")
                            .build();
                } else {
                    request = chain.request().newBuilder()
                            .addHeader("token", token)

                            .addHeader("deviceNo", DeviceIds)
                            .addHeader("imei", IMEIs)
                            .addHeader("platform", "1")
                            .addHeader("targetModel", model)
                            .addHeader("channel", Channels)
                            .addHeader("version", "2.1.0")
                            .addHeader("cityCode", "310300")
                            .build();
                }

                return chain.proceed(request);
                }
            }
        };
        // Uses the stub.server.url system property when set and appends api/reader/client/ to it.
        // The property needs a trailing slash, because without one the suffix is glued onto its
        // last segment. The call adapter subscribes each Observable on Schedulers.io(), so
        // observers that need the main thread must switch to it themselves.
        retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("stub.server.url") == null ? "https://api.reader.example/api/reader/client/" : System.getProperty("stub.server.url") + "api/reader/client/")
                .client(createDefaultClient())
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    /**
     * Each call creates a new proxy over the shared Retrofit instance, so all proxies use the same
     * client.
     */
    public ApiService Apiservice() {
        ApiService service = retrofit.create(ApiService.class);
        return service;
    }

    /**
     * serializeNulls writes null fields as JSON null instead of dropping them. IDENTITY keeps JSON
     * keys exactly equal to the Java field names.
     */
    private static Gson buildGson() {
        return new GsonBuilder()
                .serializeNulls()
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create();
    }
}
