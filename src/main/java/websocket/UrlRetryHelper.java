/*
 * Picks which URL to try next and how long to wait first. It walks its own copy of the URL list by
 * index. For the current URL it hands out exponential backoff delays until the strategy's retry
 * limit is reached or the network is down, then moves on; a delay of -1 means stop. The counters
 * live in the ExponentialBackoffStrategy and are reset along with the index, and every public
 * method holds this object's lock.
 */
package websocket;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.Pair;

import com.bytedance.common.utility.Logger;
import com.bytedance.common.utility.k_2;

import retry.ExponentialBackoffStrategy;
import retry.RetryStrategy;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

public class UrlRetryHelper {

    public RetryStrategy retryStrategy;

    public int urlIndex = 0;

    public String currentUrl;

    public final List<String> urls = new ArrayList<>();

    /**
     * A null list leaves urls empty. reset casts the strategy, so it must be a non-null
     * ExponentialBackoffStrategy or construction throws.
     */
    public UrlRetryHelper(List<String> urls, RetryStrategy strategy) {
        if (urls != null) {
            this.urls.addAll(urls);
        }

        Logger.d("WsChannelSdk_ok", "urls : " + this.urls);

        this.retryStrategy = strategy;
        reset();
    }

    public synchronized String getCurrentUrl() {
        // Loads the URL at urlIndex when k_2.n accepts currentUrl. Past the end of the list,
        // currentUrl is left as it is.
        if (k_2.n(currentUrl) && urls.size() > urlIndex) {
            currentUrl = urls.get(urlIndex);
        }
        return currentUrl;
    }

    public synchronized void reset() {
        ExponentialBackoffStrategy strategy = (ExponentialBackoffStrategy) retryStrategy;
        strategy.backoffCount = 0;
        strategy.retryCount = 0;

        this.currentUrl = null;
        this.urlIndex = 0;
    }

    public Pair<String, Long> nextUrlAndDelay(Response response) {
        synchronized (this) {
            String url = getCurrentUrl();
            ExponentialBackoffStrategy strategy = (ExponentialBackoffStrategy) retryStrategy;
            long d;
            if (strategy.retryCount < strategy.maxRetryCount) {
                // Within the retry limit, a delay is given only while the network is up. Any
                // exception from the connectivity lookup, such as a null context, counts as no
                // network.
                Context context = strategy.context;
                boolean networkAvailable;
                try {
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity"))
                            .getActiveNetworkInfo();
                    networkAvailable = activeNetworkInfo != null && activeNetworkInfo.isAvailable();
                } catch (Exception e) {
                    networkAvailable = false;
                }
                // backoffCount starts at 0, so base delays run 10, 20, 40 and 80 s, then stay at
                // 120 s from the fifth backoff on. For example, the first retry waits 10000 ms
                // plus up to 10000 ms of jitter.
                if (networkAvailable) {
                    // 指数退避，上限120秒，另加最多10秒的随机抖动
                    d = (long) (Math.min((1 << ++strategy.backoffCount) * 5000L, 120000L)
                            + Math.random() * 10.0 * 1000.0);
                } else {
                    d = -1;
                }
            } else {
                d = -1;
            }
            if (d != -1) {
                // Only backoff delays count toward maxRetryCount; switching URLs does not.
                strategy.retryCount++;
            }
            if (d == -1) {
                // 无延时重连时间返回值，说明该url重连结束，看看有没有下一个url可连接
                strategy.backoffCount = 0;
                strategy.retryCount = 0;

                // When the list is exhausted, nextUrl returns an empty string and leaves
                // currentUrl unchanged, so the pair returned is an empty URL with -1.
                url = nextUrl();
                if (TextUtils.isEmpty(url)) {
                    d = -1;
                } else {
                    // 切换到下一个url后随机延时0.5~5秒
                    d = (long) (Math.random() * 4500.0 + 500.0);
                }
            } else {
                // 有默认值，看看有没有其他需要覆盖的指定数值
                try {
                    // Overrides apply only on the backoff path, and only for a response outside
                    // 200 to 299 whose code is 511, 512 or 414.
                    if (response != null && !response.isSuccessful()) {
                        int retryStatusCode = response.code();
                        if (retryStatusCode == 511 ||
                                retryStatusCode == 512 ||
                                retryStatusCode == 414) {
                            // 如果response中有该字段，说明channel需要处理重连间隔
                            String handShakeOption = response.header("Handshake-Options");
                            if (handShakeOption != null) {
                                // Keys are compared exactly with no trimming, so
                                // "a=1;reconnect-interval=30" gives 30000 ms, while "
                                // reconnect-interval=30" with a leading space is ignored.
                                String[] options = handShakeOption.split(";");
                                for (String item : options) {
                                    if (TextUtils.isEmpty(item)) {
                                        continue;
                                    }
                                    String[] params = item.split("=");
                                    if ("reconnect-interval".equals(params[0])) {
                                        // A matching key with no '=' makes params[1] throw, which
                                        // the outer catch prints, keeping the backoff delay. A
                                        // non-numeric value is skipped and the loop keeps looking.
                                        String targetInterval = params[1];
                                        Logger.d("WsChannelSdk_ok",
                                                "override retry interval");
                                        try {
                                            // 因为服务器那边下发的单位都是秒,转毫秒
                                            d = Long.parseLong(targetInterval) * 1000;
                                            Logger.d("WsChannelSdk_ok", "read response hand shake option : " +
                                                    "reconnect-interval:" + d + " ms");
                                            break;
                                        } catch (NumberFormatException e) {
                                            // noop
                                        }
                                    }
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            return new Pair<>(url, d);
        }
    }

    private String nextUrl() {
        synchronized (this) {
            String nextUri = "";
            urlIndex++;
            if (urls.size() > urlIndex) {
                nextUri = urls.get(urlIndex);
                currentUrl = nextUri;
            }
            return nextUri;
        }
    }
}
