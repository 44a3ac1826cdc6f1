// Stand-in for the Mobile Ads SDK internal source of its obfuscated reflective lookups (not rebuilt: the SDK is not served).
package BriveVo;

import android.util.Base64;

import com.google.android.gms.internal.ads.zzbbk;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** The class loader to look names up in, the key they are encrypted with and the decoder. */
public final class LoaderSource {
    public final ClassLoader classLoader;
    public final byte[] encoded;
    public final Object decoder;

    public LoaderSource(ClassLoader classLoader, byte[] encoded, Object decoder) {
        this.classLoader = classLoader;
        this.encoded = encoded;
        this.decoder = decoder;
    }

    /**
     * Decrypts a base64 name: its first 16 bytes are the AES/CBC IV, the rest the ciphertext.
     * Any failure is a zzbbk.
     */
    public static byte[] decrypt(String base64, byte[] key) throws zzbbk {
        try {
            byte[] data = Base64.decode(base64, Base64.DEFAULT);
            if (data.length <= 16) {
                throw new zzbbk();
            }
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(data, 0, 16));
            return cipher.doFinal(data, 16, data.length - 16);
        } catch (zzbbk e) {
            throw e;
        } catch (Exception e) {
            throw new zzbbk(e);
        }
    }
}
