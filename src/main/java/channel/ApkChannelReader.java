/*
 * Opens the installed APK as a zip and scans its entry names for the channel prefix, returning the
 * suffix of the first match.
 */
package channel;

import android.content.Context;

import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads the distribution channel that a channel-split build writes into the APK as an empty entry
 * {@code META-INF/channel_<name>}; null when the APK carries none.
 */
public final class ApkChannelReader {

    private static final String PREFIX = "META-INF/channel_";

    private ApkChannelReader() {
    }

    public static String getChannel(Context context) {
        // try-with-resources closes the zip on every path, including the early return.
        try (ZipFile apk = new ZipFile(context.getPackageCodePath())) {
            Enumeration<? extends ZipEntry> entries = apk.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // An entry named META-INF/channel_beta yields "beta"; if there are several, entry
                // order decides which one wins.
                if (name.startsWith(PREFIX)) return name.substring(PREFIX.length());
            }
        } catch (Exception ignored) {
            // not an APK (or unreadable): no channel
        }
        return null;
    }
}
