/*
 * Callback with two notifications: one for cancellation, one for completion.
 */
package BriveVo;

public interface CancelableCallback {

     void onCancel();

     void onComplete();




}
