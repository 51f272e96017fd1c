// Stand-in for Android-OAID (gzuliyujiang): register() keeps nothing; DeviceID answers the look-ups.
package com.github.gzuliyujiang.oaid;

import android.app.Application;

public final class DeviceIdentifier {
    private DeviceIdentifier() {
    }

    public static void register(Application app) {
    }
}
