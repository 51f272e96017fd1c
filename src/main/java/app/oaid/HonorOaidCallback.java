/*
 * Receives a result callback, logs it and, on return code 0 with a non-null bundle, keeps the
 * bundle's "oa_id_flag" string as the OAID.
 */
package app.oaid;

import android.os.Bundle;

import com.bytedance.applog.log.i_2;
import com.bytedance.dr.aidl.e_2;

public class HonorOaidCallback extends e_2.a_2 {
    /**
     * Volatile so threads other than the one running the callback see the stored string; it stays
     * empty until a successful result arrives.
     */
    public volatile   String oaid = "";

    @Override
    public void a(int retCode, Bundle retInfo) {
        i_2.f().debug("honor# OAIDCallBack handleResult retCode= " + retCode + " retInfo= " + retInfo);
        if (retCode == 0 && retInfo != null) {
            oaid = retInfo.getString("oa_id_flag");
            i_2.f().debug("honor# OAIDCallBack handleResult success " + oaid);
        }
    }

    @Override
    public void a(int retCode, long appid, boolean stateCode, float providerVersion, double minProviderVersion, String value) {

    }

}
