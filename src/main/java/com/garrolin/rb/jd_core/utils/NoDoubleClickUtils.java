/*
 * Static tap throttle: isDoubleClick checks whether more than 500 ms separate this call from the
 * previous one, and initLastClickTime resets that memory so the next call passes.
 */
package com.garrolin.rb.jd_core.utils;

public class NoDoubleClickUtils {
    /**
     * 两次点击按钮之间的间隔目前为500MS
     */
    private static final int SPACE_TIME = 500;
    private static long lastClickTime;

    public static void initLastClickTime() {
        lastClickTime = 0;
    }

    // 返回 true 表示距上次点击已超过间隔
    public static synchronized boolean isDoubleClick() {
        long currentTime = System.currentTimeMillis();
        boolean isClick2;
        if (currentTime - lastClickTime > SPACE_TIME) {
            isClick2 = true;
        } else {
            isClick2 = false;
        }
        // Updated on every call, even rejected ones. After a tap at 1000, calls at 1400 and 1800
        // both return false, and a call at 2400 returns true.
        lastClickTime = currentTime;
        return isClick2;
    }
}
