/*
 * Notified by AppActivityTracker with true when a resume brings the app back to the foreground.
 */
package BriveVo;

public interface ForegroundListener {
   void onForegroundChanged(boolean foreground);
}
