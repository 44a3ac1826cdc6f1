/*
 * Binder interface whose descriptor constant is built at class load by replacing every '$' in its
 * literal with '.'.
 */
package BriveVo;

import android.os.IInterface;

public interface UnusedAppRestrictionsBackport extends IInterface {
    public static final String UNUSED_APP_RESTRICTIONS_DESCRIPTOR = "androidx$core$app$unusedapprestrictions$IUnusedAppRestrictionsBackportService".replace('$', '.');
}
