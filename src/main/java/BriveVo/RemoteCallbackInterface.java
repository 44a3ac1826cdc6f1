/*
 * Marker binder interface that adds nothing to IInterface.
 */
package BriveVo;

import android.os.IInterface;

public interface RemoteCallbackInterface extends IInterface {
}
