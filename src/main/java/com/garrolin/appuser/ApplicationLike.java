/*
 * Registers no behaviour: both IApplicationLike lifecycle hooks are left empty.
 */
package com.garrolin.appuser;

import com.luojilab.component.componentlib.applicationlike.IApplicationLike;

public class ApplicationLike implements IApplicationLike {

    @Override
    public void onCreate() {
    }

    @Override
    public void onStop() {
    }
}
