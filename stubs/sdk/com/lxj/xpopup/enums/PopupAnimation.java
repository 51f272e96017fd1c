// Stand-in for XPopup (com.lxj:xpopup): the show animations (the stand-in shows without animating).
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    NoAnimation, ScaleAlphaFromCenter, TranslateFromBottom, TranslateFromTop, TranslateFromLeft, TranslateFromRight
}
