/*
 * Single-method callback interface notified when an operation completes.
 */
package BriveVo;

public interface StatusCallback {
    void onComplete();
}
