package com.garrolin.rb.jd_core.http.token;

import com.garrolin.rb.jd_core.common.BaseApplication;
import com.garrolin.rb.jd_core.utils.NetCheckUtil;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpCacheInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if (!NetCheckUtil.isConnectNet(BaseApplication.getContext())) {
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        okhttp3.Response originalResponse = chain.proceed(request);
        // Connectivity is checked again after the call, so a change during it decides which header
        // is written.
        if (NetCheckUtil.isConnectNet(BaseApplication.getContext())) {
            int maxAge = 60;
            originalResponse = originalResponse.newBuilder().removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=" + maxAge)
                    .build();
        } else {
            // 60 * 60 * 24 * 28 = 2,419,200 seconds, i.e. 28 days.
            int maxAge = 60 * 60 * 24 * 28;
            originalResponse = originalResponse.newBuilder().removeHeader("Pragma")
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + maxAge)
                    .build();
        }
        return originalResponse;
    }
}
