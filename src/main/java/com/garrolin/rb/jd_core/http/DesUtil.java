/*
 * Encrypts one string with DES in ECB mode with PKCS5 padding under a fixed key, and returns the
 * ciphertext as single-line Base64.
 */
package com.garrolin.rb.jd_core.http;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** DES (ECB, PKCS5 padding) of the share link's parameters, as Base64 text. */
public class DesUtil {
    private static final String KEY = "YOUR_DES_KEY";

    public static String encryptParam(String param) {
        try {
            Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
            // DESKeySpec uses the first 8 bytes of the key's UTF-8 form and throws if there are
            // fewer.
            cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(KEY.getBytes(StandardCharsets.UTF_8))));
            // String.valueOf turns a null param into the text "null", which is then encrypted.
            byte[] out = cipher.doFinal(String.valueOf(param).getBytes(StandardCharsets.UTF_8));
            // NO_WRAP leaves out line breaks, so the result stays on one line.
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            // Any crypto failure becomes an unchecked exception, so callers never get a null
            // result.
            throw new IllegalStateException(e);
        }
    }
}
