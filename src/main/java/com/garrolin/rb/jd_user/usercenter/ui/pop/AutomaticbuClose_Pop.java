package com.garrolin.rb.jd_user.usercenter.ui.pop;

/** A pop its screen declares as a field and never shows. */
public class AutomaticbuClose_Pop {
}
