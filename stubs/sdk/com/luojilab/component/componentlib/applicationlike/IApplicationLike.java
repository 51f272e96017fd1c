// Stand-in for DDComponent (component framework): a module's life-cycle hooks, called by the host application.
package com.luojilab.component.componentlib.applicationlike;

public interface IApplicationLike {
    void onCreate();

    void onStop();
}
