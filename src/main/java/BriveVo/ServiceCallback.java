/*
 * Marker interface extending IInterface, declaring no methods of its own.
 */
package BriveVo;

import android.os.IInterface;

public interface ServiceCallback extends IInterface {
}
