/*
 * Reads and writes one boolean under a fixed Hawk key through a shared instance. The key must stay
 * the same, or the saved choice is lost.
 */
package com.garrolin.rb.util.manager;

import com.orhanobut.hawk.Hawk;

/** The shelf's layout choice, kept in Hawk: list (vertical) or grid. */
public class HawkManger {
    private static final String SHELL_VERTICAL = "rb_shell_vertical";
    private static final HawkManger INSTANCE = new HawkManger();

    public static HawkManger getInstance() {
        return INSTANCE;
    }

    public boolean isShellVertical() {
        // With nothing stored yet, the shelf shows as a list.
        return Hawk.get(SHELL_VERTICAL, true);
    }

    public void setShellVertical(boolean vertical) {
        Hawk.put(SHELL_VERTICAL, vertical);
    }
}
