/*
 * Binder interface whose descriptor is built by replacing '$' with '.'.
 */
package BriveVo;

import android.os.IInterface;

public interface CustomTabsCallbackInterface extends IInterface {
    public static final String DESCRIPTOR = "android$support$customtabs$ICustomTabsCallback".replace('$', '.');
}
