/*
 * Callback with three hooks: onStarted, onResult with a string, and onFinished.
 */
package BriveVo;

public interface StatusListener {
   void onResult(String result);

   void onStarted();

   void onFinished();
}
