// Stand-in for XPopup (com.lxj:xpopup): the settings a builder gives one popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public PopupPosition popupPosition;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean isDestroyOnDismiss = false;
    public int maxWidth;
    public XPopupCallback xPopupCallback;
    public android.view.View atView;
}
