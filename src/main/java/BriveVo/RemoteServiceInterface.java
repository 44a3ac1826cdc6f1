/*
 * Interface extending Android's IInterface without declaring any methods of its own.
 */
package BriveVo;

import android.os.IInterface;

public interface RemoteServiceInterface extends IInterface {
}
