package BriveVo;

import android.os.Bundle;

/**
 * Bundle builders.
 */
public abstract class BundleFactory {

    /** A new Bundle holding one string extra. */
    public static Bundle ofPair(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    /**
     * Grown array length: length * mul / div + add, at least min, e.g. (10, 3, 2, 1, 10) gives 16
     * and (0, 3, 2, 1, 10) gives 10.
     */
    public static int growCapacity(int length, int mul, int div, int add, int min) {
        return Math.max(length * mul / div + add, min);
    }
}
