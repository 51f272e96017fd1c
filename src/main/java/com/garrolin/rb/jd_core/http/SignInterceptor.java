/*
 * Adds a timestamp and a sign header to each request. The sign is the uppercase hex MD5 of the
 * encoded path, the query, the timestamp and the key, so the request body is never part of it.
 */
package com.garrolin.rb.jd_core.http;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/** Signs each request: a timestamp header and the MD5 of path, query and timestamp with the key. */
public class SignInterceptor implements Interceptor {
    private static final String KEY = "YOUR_SIGN_KEY";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String timestamp = String.valueOf(System.currentTimeMillis());
        String query = request.url().encodedQuery();
        // E.g. path /a/b with no query and timestamp 1000 gives "/a/b?&timestamp=1000&key="
        // followed by the key; a missing query still leaves "?&".
        String text = request.url().encodedPath() + "?" + (query == null ? "" : query)
                + "&timestamp=" + timestamp + "&key=" + KEY;
        // header() replaces any earlier value, so a request signed twice carries only the latest
        // pair.
        return chain.proceed(request.newBuilder()
                .header("timestamp", timestamp)
                .header("sign", md5(text))
                .build());
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger with signum 1 reads the digest as positive, and %032X pads with leading
            // zeros to 32 uppercase hex digits.
            return String.format("%032X", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
