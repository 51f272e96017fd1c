// Stand-in for Android-OAID (gzuliyujiang): no vendor OAID service runs here; an id made once per install (kept in the app's preferences) answers in its place.
package com.github.gzuliyujiang.oaid;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class DeviceID {
    private DeviceID() {
    }

    public static void getOAID(Context context, IGetter getter) {
        SharedPreferences prefs = context.getSharedPreferences("oaid_stand_in", Context.MODE_PRIVATE);
        String id = prefs.getString("oaid", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString("oaid", id).apply();
        }
        getter.onOAIDGetComplete(id);
    }
}
