/*
 * Shows toasts through the blankj ToastUtils, skipping null or empty text. The show, showToast,
 * showText and showError methods all route to the short toast.
 */
package app.util2;

import android.text.TextUtils;

public class ToastUtils {

    public static void showLongToast(String str) {
        // TextUtils.isEmpty is true for both null and "", so neither shows a toast.
        if (!TextUtils.isEmpty(str)) {
            com.blankj.utilcode.util.ToastUtils.showLong(str);
        }
    }

    public static void showShortToast(String str) {
        if (!TextUtils.isEmpty(str)) {
            com.blankj.utilcode.util.ToastUtils.showShort(str);
        }
    }

    public static void show(String str) {
        showShortToast(str);
    }

    public static void showToast(String str) {
        showShortToast(str);
    }

    public static void showText(String str) {
        showShortToast(str);
    }

    public static void showError(String str) {
        showShortToast(str);
    }
}
