/*
 * Four lifecycle callbacks that BasePresenterFragment forwards to its presenter.
 */
package com.garrolin.libbase.base.interfaces;

public interface IPresenterLifecycle {

    void onCreate();

    void onStart();

    void onStop();

    void onDestroy();
}
