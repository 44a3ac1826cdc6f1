/*
 * Binder-style interface, since it extends IInterface, with one callback that receives a result
 * Bundle.
 */
package BriveVo;

import android.os.Bundle;
import android.os.IInterface;

public interface ResultCallback6 extends IInterface {
    void onCallbackResult(Bundle bundle);
}
