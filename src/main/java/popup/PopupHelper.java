/*
 * show sets no option, so XPopup's defaults apply; showDialog sets all three flags explicitly and
 * leaves destroy-on-dismiss at its default. Unlike DialogHelper, there is no null to mean "keep
 * the default".
 */
package popup;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;

/**
 * Shows a popup through XPopup, as DialogHelper does: plain, or with
 * (dismissOnBackPressed, dismissOnTouchOutside, hasShadowBg).
 */
public class PopupHelper {

    public static BasePopupView show(Context context, BasePopupView popup) {
        return new XPopup.Builder(context).asCustom(popup).show();
    }

    public static BasePopupView showDialog(Context context, boolean back, boolean touch, boolean shadow, BasePopupView popup) {
        return new XPopup.Builder(context)
                .dismissOnBackPressed(back)
                .dismissOnTouchOutside(touch)
                .hasShadowBg(shadow)
                .asCustom(popup).show();
    }
}
