/*
 * Serves two unrelated roles. The static decrypt turns a base64 payload into UTF-8 text, using an
 * AES key derived from a string. Instances act as an emoji loading callback, where onLoaded or
 * onFailed fills the matching field and leaves the other untouched.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the server's "encrypted_payload": base64 of a 16-byte IV followed by AES/CBC/PKCS5
 * ciphertext, keyed with the SHA-256 of the shared secret.
 */
public class CryptoUtil {

    /** The UTF-8 plain text, or null when the payload does not decrypt with this key. */
    public static String decrypt(String payload, String key) {
        try {
            byte[] data = Base64.decode(payload, Base64.DEFAULT);
            // SHA-256 always yields 32 bytes, so AES runs with a 256-bit key whatever the key
            // string's length.
            byte[] aesKey = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The IV is the first 16 bytes of the decoded data.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(Arrays.copyOf(data, 16)));
            // The ciphertext is everything after the IV, from offset 16 to the end.
            return new String(cipher.doFinal(data, 16, data.length - 16), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    // As the emoji font loading callback (EmojiFontLoader): the loaded metadata, or the failure.
    public ContentStore emojiMetadata;
    public Throwable emojiFailure;

    public void onLoaded(ContentStore metadata) {
        this.emojiMetadata = metadata;
    }

    public void onFailed(Throwable error) {
        this.emojiFailure = error;
    }
}
