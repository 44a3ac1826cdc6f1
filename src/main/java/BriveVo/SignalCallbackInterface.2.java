package BriveVo;

import android.os.IInterface;

/**
 * Binder interface type for signal callbacks. It declares no methods of its own.
 */
public interface SignalCallbackInterface extends IInterface {
}
