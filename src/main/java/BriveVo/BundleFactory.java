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
}
