/*
 * Callback with one method that receives a NotificationUtils response.
 */
package BriveVo;

public interface ResponseListener2 {
    void onResponse(NotificationUtils response);
}
