/*
 * Callbacks for a message, a start and a stop; CallbackNotifier calls onStart and onStop.
 */
package BriveVo;

public interface SessionListener
{
    void onMessage(String message);
    
    void onStart();
    
    void onStop();
}
