/*
 * Shows a given custom XPopup view through a new builder on every call. The only setting passed is
 * whether a touch outside dismisses it.
 */
package com.garrolin.rb.util.manager;

import android.app.Activity;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/** Shows the rb popups. */
public class DialogHelper {

    /** Shows a popup from the bottom; dismissOutside says whether a touch outside closes it. */
    public static void showBottom(Activity activity, boolean dismissOutside, BasePopupView popupView) {
        // Nothing is kept between calls, so each popup gets only the settings of its own call.
        new XPopup.Builder(activity)
                .dismissOnTouchOutside(dismissOutside)
                .asCustom(popupView)
                .show();
    }
}
