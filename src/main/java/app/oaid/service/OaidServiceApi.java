/*
 * Base for OAID sources reached through a service action: subclasses supply the intent and
 * converter, getOaid passes both with the context to u5 and wraps any non-empty string result, and
 * support asks DeviceUtils.isAvailable about the action.
 */
package app.oaid.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.bytedance.bdtracker.u5;
import com.bytedance.dr.OaidApi;

import app.device.DeviceUtils;
import app.device.LazyValue;

public abstract class OaidServiceApi<SERVICE> implements OaidApi {

    public final String serviceAction;
    /**
     * args[0] must be a Context; support passes the context it was given.
     */
    public final LazyValue<Boolean> supportChecker = new LazyValue<Boolean>() {
        @Override
        public Boolean create(Object[] args) {
            Context context = (Context) args[0];
            return DeviceUtils.isAvailable(context, serviceAction);
        }
    };

    public abstract Intent createIntent(Context context);

    public abstract u5.b_2<SERVICE, String> createConverter();

    public OaidServiceApi(String serviceAction) {
        this.serviceAction = serviceAction;
    }

    @Override
    public a_2 getOaid(@NonNull Context context) {
        Intent intent = createIntent(context);
        u5.b_2<SERVICE, String> converter = createConverter();
        u5 connection = new u5(context, intent, converter);
        String oaid = (String) connection.a();
        a_2 result = null;
        // Returns null, not an empty result, when u5 yields null or an empty string.
        if (!TextUtils.isEmpty(oaid)) {
            result = new a_2();
            result.a = oaid;
        }
        return result;
    }

    @Override
    public boolean support(Context context) {
        // A null context reports no support without consulting the checker.
        if (context == null) {
            return false;
        }
        return supportChecker.get(context);
    }

}
