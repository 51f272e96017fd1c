// Stand-in for XPopup (com.lxj:xpopup): the settings a builder gives one popup.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.enums.PopupType;
import com.lxj.xpopup.interfaces.XPopupCallback;

public class PopupInfo {
    public PopupType popupType;
    public PopupPosition popupPosition;
    public PopupAnimation popupAnimation;
    public Boolean isDismissOnBackPressed = true;
    public Boolean isDismissOnTouchOutside = true;
    public Boolean hasShadowBg = true;
    public boolean hasStatusBarShadow = false;
    public boolean hasNavigationBar = true;
    public boolean isDestroyOnDismiss = false;
    public int maxWidth;
    public int maxHeight;
    public XPopupCallback xPopupCallback;
    public android.view.View atView;
}
