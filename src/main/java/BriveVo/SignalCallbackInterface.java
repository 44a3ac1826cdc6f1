/*
 * Marker binder interface that the update-URLs callback stub and proxy implement.
 */
package BriveVo;

import android.os.IInterface;

public interface SignalCallbackInterface
extends IInterface {
}
