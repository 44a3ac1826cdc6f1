/*
 * Empty binder interface implemented by MarkerProxy; it adds no calls to IInterface.
 */
package BriveVo;

import android.os.IInterface;

public interface IMarker extends IInterface {}
