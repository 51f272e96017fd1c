/*
 * Lazily builds the one Retrofit shared by the rb services. Each request passes the header
 * interceptor first and then SignInterceptor, which signs the request as the first one left it.
 * Bodies and answers go through Gson, and the Rx adapter subscribes calls on the io scheduler.
 * create hands out service proxies of that single Retrofit.
 */
package com.garrolin.rb.jd_core.http;

import android.os.Build;

import com.garrolin.rb.jd_core.http.token.YbTokenService;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The rb API's Retrofit: plain query/form/JSON requests with the device headers and the token,
 * signed, answers read by Gson. The server is the setting {@code stub.server.url} when set (under
 * the code's own path), else the code's own server.
 */
public class RetrofitFactory {
    private static final String BASE_URL = "https://api.reader.example/api/reader/client/";
    private static final String BASE_PATH = "api/reader/client/";
    private static volatile RetrofitFactory instance;
    private final Retrofit retrofit;

    public static RetrofitFactory getInstance() {
        // Double-checked locking; volatile on instance makes the finished object visible to
        // threads that skip the lock.
        if (instance == null) {
            synchronized (RetrofitFactory.class) {
                if (instance == null) {
                    instance = new RetrofitFactory();
                }
            }
        }
        return instance;
    }

    private RetrofitFactory() {
        YbTokenService ybTokenService = new YbTokenService();
        // Interceptors run in the order they are added, so the signer sees the headers set by the
        // first one; the client retries on connection failure and never goes through a system
        // proxy.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Read on every request, not once, so a token saved after log-in goes out with
                    // the next call; a null token or IMEI is sent as an empty header, because
                    // OkHttp rejects null header values.
                    String token = ybTokenService.getStringToken();
                    String imei = ybTokenService.getIMEI();
                    Request.Builder builder = chain.request().newBuilder()
                            .addHeader("token", token == null ? "" : token)
                            .addHeader("deviceNo", ybTokenService.getDeviceId())
                            .addHeader("imei", imei == null ? "" : imei)
                            .addHeader("platform", "1")
                            .addHeader("targetModel", String.valueOf(Build.MODEL))
                            .addHeader("channel", ybTokenService.getStringChannel())
                            .addHeader("version", "2.1.0")
                            .addHeader("cityCode", "310300");
                    return chain.proceed(builder.build());
                })
                .addInterceptor(new SignInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .proxy(Proxy.NO_PROXY)
                .build();
        String url = System.getProperty("stub.server.url");
        // serializeNulls writes null fields into request bodies, and IDENTITY keeps each JSON key
        // equal to its field name.
        retrofit = new Retrofit.Builder()
                .baseUrl(url == null || url.isEmpty() ? BASE_URL : url + BASE_PATH)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder()
                        .serializeNulls()
                        .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                        .create()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }

    public <T> T create(Class<T> service) {
        return retrofit.create(service);
    }
}
