/*
 * Declares an Android binder interface type that adds no methods.
 */
package BriveVo;

import android.os.IInterface;

public interface IRemoteEventListener extends IInterface {}
