/*
 * A single shared instance holds the config and encryptor given to init and builds the Retrofit
 * lazily from them. init must run before getRetrofit, and every API wrapper gets its service from
 * that Retrofit. Calling init again discards the built Retrofit, so the next request picks up the
 * new base URL.
 */
package com.garrolin.libbase.server;

import com.garrolin.libbase.server.interfaces.IServerConfig;
import com.garrolin.libbase.server.interfaces.IServerEncrypt;

import app.state.DeviceInfoManager;
import app.state.UserManager2;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the server config, the payload encryptor and the Retrofit (OkHttp, Gson, RxJava 3) built on
 * the config's base URL. Each request carries the stored login token in the header {@code token}, and
 * the device's ids ({@code deviceNo}, {@code oaid}), by which the backend knows a guest's device.
 */
public class ServerManager {

    private static final ServerManager INSTANCE = new ServerManager();

    public static ServerManager get() {
        return INSTANCE;
    }

    private IServerConfig serverConfig;
    private IServerEncrypt serverEncrypt;
    private Retrofit retrofit;

    /**
     * Synchronized with getRetrofit, so a rebuild never sees a config and encryptor that are only
     * half replaced.
     */
    public synchronized void init(IServerConfig config, IServerEncrypt encrypt) {
        serverConfig = config;
        serverEncrypt = encrypt;
        retrofit = null;
    }

    public IServerConfig getServerConfig() {
        return serverConfig;
    }

    public IServerEncrypt getServerEncrypt() {
        return serverEncrypt;
    }

    public synchronized Retrofit getRetrofit() {
        // Built once, on the first call after init, from the config's base URL at that moment.
        if (retrofit == null) {
            // Connect, read and write each time out after 30 seconds, and the system proxy is
            // bypassed.
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .proxy(Proxy.NO_PROXY)
                    .addInterceptor(chain -> {
                        // Read per request, so logging in or out changes the header without
                        // rebuilding the client.
                        String token = UserManager2.getInstance().getToken();
                        // header replaces any value the request already set under these names.
                        Request request = chain.request().newBuilder()
                                .header("token", token == null ? "" : token)
                                .header("deviceNo", DeviceInfoManager.getInstance().getDeviceNo())
                                .header("oaid", DeviceInfoManager.getInstance().getOaid())
                                .build();
                        return chain.proceed(request);
                    })
                    .build();
            // Calls return RxJava 3 types, and bodies are parsed by Gson.
            retrofit = new Retrofit.Builder()
                    .baseUrl(serverConfig.getBaseUrl())
                    .client(client)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
