/*
 * Binder interface extending IInterface with no methods of its own.
 */
package BriveVo;

import android.os.IInterface;

public interface ServiceInterface2 extends IInterface {
}
