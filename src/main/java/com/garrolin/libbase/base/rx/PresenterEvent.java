/*
 * Lifecycle states that RxPresenter emits from its four hooks.
 */
package com.garrolin.libbase.base.rx;

public enum PresenterEvent {
    CREATE,
    START,
    STOP,
    DESTROY
}
