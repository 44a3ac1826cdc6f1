package BriveVo;

/**
 * Callback with a success and a failure notification.
 */
public interface LoadListener {
    void onSuccess();

    void onFailure();
}
