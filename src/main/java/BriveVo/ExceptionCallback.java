/*
 * Callback contract that receives an Exception reported by other code.
 */
package BriveVo;

public interface ExceptionCallback {

  void onError(Exception e);
}
