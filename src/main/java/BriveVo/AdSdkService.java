/*
 * Binder interface with no methods of its own, shared by AbstractServiceStub and SdkServiceProxy.
 */
package BriveVo;

import android.os.IInterface;

public interface AdSdkService extends IInterface {
}
