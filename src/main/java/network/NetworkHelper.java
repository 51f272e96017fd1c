/*
 * Exposes NetworkHelperBase's static operations through the network package, each method
 * delegating directly to the base class. The three connection-info getters pass the inherited
 * query results through HostInfo.from, so a null query result comes back as null rather than a
 * HostInfo.
 */
package network;

import android.content.Context;

import core.NetworkHelperBase;

public class NetworkHelper extends NetworkHelperBase {
    public static void init(Context context) {
        NetworkHelperBase.init(context);
    }

    public static String getDeviceId(Context context) {
        return NetworkHelperBase.getDeviceId(context);
    }

    public static String getChannelName(Context context) {
        return NetworkHelperBase.getChannelName(context);
    }

    /**
     * getInstance and getConnectionInfoSync are both static synchronized, so they share the
     * NetworkHelper.class lock and never run at the same time.
     */
    public static synchronized String getInstance(Context context) {
        return NetworkHelperBase.getInstance(context);
    }

    public static String getProcessName(Context context) {
        return NetworkHelperBase.getProcessName(context);
    }

    public static String getAppKey(Context context) {
        return NetworkHelperBase.getAppKey(context);
    }

    public static boolean isEnabled(Context context) throws Exception {
        return NetworkHelperBase.isEnabled(context);
    }

    public static HostInfo getConnectionInfo(Context context) {
        return HostInfo.from(queryConnectionInfo(context));
    }

    public static synchronized HostInfo getConnectionInfoSync(Context context) {
        return HostInfo.from(queryConnectionInfoSync(context));
    }

    public static HostInfo getConnectionInfoLegacy(Context context) {
        return HostInfo.from(queryConnectionInfoLegacy(context));
    }

}
