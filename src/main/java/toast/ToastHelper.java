/*
 * Shows the text as a short toast through ToastUtils, adding nothing.
 */
package toast;

import app.util2.ToastUtils;

public class ToastHelper {

    public static void show(String text) {
        ToastUtils.showShortToast(text);
    }
}
