/*
 * Static helpers around one lazily created b_2 and the device's network state. getServer builds
 * that instance once through createServer, which starts a "wschannel" HandlerThread and wires its
 * looper to new a_2, i_2, g_2 and h_2 objects. getCloseReason checks close codes, applyMask XORs
 * buffered bytes with a repeating key, and getNetworkType and isNetworkAvailable read the active
 * network from ConnectivityManager, falling back to a default value instead of throwing.
 */
package wschannel;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.HandlerThread;
import android.telephony.TelephonyManager;

import com.bytedance.common.wschannel.server.a_2;
import com.bytedance.common.wschannel.server.b_2;
import com.bytedance.common.wschannel.server.g_2;
import com.bytedance.common.wschannel.server.h_2;
import com.bytedance.common.wschannel.server.i_2;
import com.bytedance.common.wschannel.server.j_2;

import okio.Buffer;

public final class ChannelUtils {
    /**
     * getServer writes this under the b_2.class lock; volatile so threads reading it without the
     * lock see the published instance.
     */
    public static volatile b_2 server;

    public static b_2 createServer(Context context) {
        // Each call creates and starts a new thread; it must be started before getLooper so a
        // looper exists.
        HandlerThread handlerThread = new HandlerThread("wschannel");
        handlerThread.start();
        a_2 config = new a_2();
        i_2 connectionManager = new i_2(context, config);
        g_2 heartbeatPolicy = new g_2();
        b_2 wsServer = new b_2(context, handlerThread.getLooper(),
                new h_2(), config, connectionManager, heartbeatPolicy);
        // Gives i_2 a reference back to the b_2 it was passed into; this happens after
        // construction because b_2 needs i_2 first.
        connectionManager.e = wsServer;
        return wsServer;
    }

    // Returns an error message for an invalid close code, or null when the code is usable.
    public static String getCloseReason(int code) {
        // For example, 999 and 5000 fail here, while 1000 moves on to the reserved check.
        if (code < 1000 || code >= 5000) {
            return "Code must be in range [1000,5000): " + code;
        }

        // 1005 and 2000 are refused as reserved; 1000–1003, 1007–1011 and 3000–4999 return null.
        if ((code >= 1004 && code <= 1006) || (code >= 1012 && code <= 2999)) {
            return "Code " + code + " is reserved and may not be used.";
        }
        return null;
    }

    // XORs every segment reachable through the cursor with the repeating mask key.
    public static void applyMask(Buffer.UnsafeCursor cursor, byte[] maskKey) {
        // seed carries the key position across segments, so a 4-byte key over segments of 6 and 3
        // bytes uses indexes 0,1,2,3,0,1 and then 2,3,0.
        int seed = 0;
        int length = maskKey.length;
        // The do-while masks the segment the cursor already points at before calling next(), so
        // the cursor must be positioned first; next() returns -1 once no segment remains.
        do {
            final byte[] buffer = cursor.data;
            for (int i = cursor.start, limit = cursor.end; i < limit; ++i) {
                // maskKey must be non-empty whenever a byte is visited, since a modulo by zero
                // throws ArithmeticException.
                int maskKeyIndex = seed % length;
                buffer[i] ^= maskKey[maskKeyIndex];
                seed = maskKeyIndex + 1;
            }
        } while (cursor.next() != -1);
    }

    public static j_2 getNetworkType(Context context) {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is not available, maps to NONE.
            if (info == null || !info.isAvailable()) {
                return j_2.NONE;
            }
            int netType = info.getType();
            if (ConnectivityManager.TYPE_WIFI == netType) {
                return j_2.WIFI;
            } else if (netType == ConnectivityManager.TYPE_MOBILE) {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager == null) {
                    return j_2.MOBILE;
                }
                // The listed 3G subtypes give MOBILE_3G, LTE gives MOBILE_4G, and any other mobile
                // subtype falls back to MOBILE.
                if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSDPA
                        || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_UMTS
                        || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPA
                        || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSPAP
                        || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_0
                        || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_A
                        || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EVDO_B
                        || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_EHRPD
                        || telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_HSUPA) {
                    return j_2.MOBILE_3G;
                } else if (telephonyManager.getNetworkType() == TelephonyManager.NETWORK_TYPE_LTE) {
                    return j_2.MOBILE_4G;
                } else {
                    return j_2.MOBILE;
                }
            }
            // Network types other than Wi-Fi and mobile are also reported as MOBILE.
            return j_2.MOBILE;
        } catch (Throwable t) {
            // Any failure, such as a NullPointerException from a null ConnectivityManager, yields
            // MOBILE instead of propagating.
            return j_2.MOBILE;
        }
    }


    /**
     * The unlocked read skips the lock once the instance exists; the second check inside stops two
     * racing threads from both calling createServer. Only the call that creates the instance uses
     * its context.
     */
    public static b_2 getServer(Context context) {
        if (server == null) {
            synchronized (b_2.class) {
                if (server == null) {
                    server = createServer(context);
                }
            }
        }
        return server;
    }


    public static boolean isNetworkAvailable(Context context) {
        // Stays false if the lookup throws, so any Exception, including one from a null
        // ConnectivityManager, reports no network.
        boolean available = false;
        try {
            NetworkInfo info = ((ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info != null && info.isAvailable()) {
                available = true;
            }
        } catch (Exception e) {
        }
        return available;
    }

}
