// Stand-in for Walle (channel reader): reads the channel from the APK's signing block; an app run outside an APK has none.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {
    private WalleChannelReader() {
    }

    /** The channel written into the APK, or {@code defaultChannel} when there is none. */
    public static String getChannel(Context context, String defaultChannel) {
        // A system property here; Walle reads the APK signing block.
        String channel = System.getProperty("walle.channel");
        return channel == null || channel.isEmpty() ? defaultChannel : channel;
    }
}
