/*
 * Abstract Binder base for the UnusedAppRestrictionsBackport interface, with a FIRST_TRANSACTION
 * constant set to 0.
 */
package BriveVo;

import android.os.Binder;

public abstract class ServiceStubBase extends Binder implements UnusedAppRestrictionsBackport {
    public static final int FIRST_TRANSACTION;

    static {
        FIRST_TRANSACTION = 0;
    }
}
