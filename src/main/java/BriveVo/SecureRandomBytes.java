/*
 * Returns a new array of the requested length, filled from a SecureRandom that each thread creates
 * on its first call.
 */
package BriveVo;

import java.security.SecureRandom;

public abstract class SecureRandomBytes {
    public static final ThreadLocal secureRandomHolder = ThreadLocal.withInitial(SecureRandom::new);

    /**
     * A negative size throws NegativeArraySizeException; zero returns an empty array.
     */
    public static byte[] randomBytes(int size) {
        byte[] bytes = new byte[size];
        ((SecureRandom) secureRandomHolder.get()).nextBytes(bytes);
        return bytes;
    }
}
