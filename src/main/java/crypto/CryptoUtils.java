/*
 * Calls CipherUtil.decrypt with its arguments unchanged, so it has the same result and the same
 * failures.
 */
package crypto;

/**
 * Decrypts cached chapter files, written in the app's cipher (see CipherUtil).
 */
public final class CryptoUtils {

    private CryptoUtils() {
    }

    public static String decrypt(String text, String key) {
        return CipherUtil.decrypt(text, key);
    }
}
