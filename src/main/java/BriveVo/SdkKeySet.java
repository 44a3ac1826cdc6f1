/*
 * Chooses, once in a static initializer, the ClassKeys set for the running Android version. Below
 * SDK 32 it is a four-value set built from an array. Otherwise it is the same four values followed
 * by further integer values passed to ClassKeys.of.
 */
package BriveVo;

import android.os.Build;

public abstract class SdkKeySet {
    public static final ClassKeys KEYS;

    static {
        Integer value6396 = 6396;
        Integer value252 = 252;
        Integer value12 = 12;
        Integer value4 = 4;
        KEYS = Build.VERSION.SDK_INT < 32
                ? ClassKeys.fromArray(new Object[]{value12, value252, value6396, value4}, 4)
                : ClassKeys.of(value12, value252, value6396, value4, Integer.valueOf(3145980),
                Integer.valueOf(82172),
                new Integer[]{Integer.valueOf(737532), Integer.valueOf(9126140), Integer.valueOf(33904892),
                Integer.valueOf(202070268), Integer.valueOf(744444), Integer.valueOf(67108860), Integer.valueOf(743676),
                Integer.valueOf(3152124), Integer.valueOf(88316), Integer.valueOf(81980), Integer.valueOf(205215996),
                Integer.valueOf(3890172)});
    }
}
