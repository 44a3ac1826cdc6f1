package BriveVo;

/**
 * Outcome of BillingClient2.connect: onFinished once billing is set up, onStop when setup fails
 * or the service disconnects. Both are called on the main thread.
 */
public interface ConnectCallback {
    void onFinished();

    void onStop();
}
