/*
 * Callback that receives each AdEvent2 layout snapshot.
 */
package BriveVo;

public interface AdTimerListener {
    void onLayoutChanged(AdEvent2 state);
}
