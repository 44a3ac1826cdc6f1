/*
 * Declares a binder interface that adds nothing to IInterface.
 */
package BriveVo;

import android.os.IInterface;

public interface RemoteServiceInterface2
        extends IInterface {
}
