/*
 * Encrypts UTF-8 text to Base64 and decrypts it back, each call building a fresh Cipher through
 * cipher from the same key string. Any failure, such as a short key, bad padding or malformed
 * Base64, comes out as an IllegalStateException wrapping it.
 */
package crypto;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * The app's cipher for request payloads, chapter contents and share links: DES (ECB, PKCS5 padding)
 * under the config's key, the cipher text as Base64 text.
 */
public final class CipherUtil {

    private CipherUtil() {
    }

    public static String encrypt(String text, String key) {
        try {
            byte[] out = cipher(Cipher.ENCRYPT_MODE, key).doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(out);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static String decrypt(String text, String key) {
        try {
            // The MIME decoder skips line breaks and other characters outside the Base64 alphabet,
            // so cipher text wrapped over several lines still decodes.
            byte[] out = cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.getMimeDecoder().decode(text));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Cipher cipher(int mode, String key) throws Exception {
        // DESKeySpec reads only the first 8 bytes of the key's UTF-8 form and throws when fewer
        // exist, so two keys that agree in those bytes give the same cipher.
        SecretKey secret = SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes(StandardCharsets.UTF_8)));
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(mode, secret);
        return cipher;
    }
}
