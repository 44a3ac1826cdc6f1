/*
 * Marker interface shared by ServiceProxy2 and ServiceStub; it adds nothing to IInterface.
 */
package BriveVo;

import android.os.IInterface;

public interface ServiceInterface extends IInterface {
}
