/*
 * Attach and detach states that a view emits to its lifecycle stream.
 */
package com.garrolin.libbase.base.rx;

public enum ViewEvent {
    ATTACH,
    DETACH
}
