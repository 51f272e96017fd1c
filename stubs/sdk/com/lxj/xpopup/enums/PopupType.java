// Stand-in for XPopup (com.lxj:xpopup): the kinds of popup a builder may name.
package com.lxj.xpopup.enums;

public enum PopupType {
    Center, Bottom, AttachView, ImageViewer, Position
}
