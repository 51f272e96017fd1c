/*
 * Lifecycle hook for the message component, whose create and stop callbacks do nothing.
 */
package com.garrolin.appmsg;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;

public class ApplicationLike implements IApplicationLike {
    @Override
    public void onCreate() {
    }

    @Override
    public void onStop() {

    }
}
