/*
 * Thin error-level wrappers over android.util.Log.
 */
package log;

import android.util.Log;

/**
 * The app's log: tagged messages and errors with their throwable.
 */
public class AppLogger {

    public static void e(String tag, String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
