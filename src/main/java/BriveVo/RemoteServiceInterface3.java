/*
 * Binder interface type with no members beyond those of IInterface.
 */
package BriveVo;

import android.os.IInterface;

public interface RemoteServiceInterface3 extends IInterface {
}
