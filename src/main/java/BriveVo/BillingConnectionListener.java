package BriveVo;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Relays the Play billing connection state of BillingClient2.connect to its callback on the
 * main thread, and reports the setup result as a "connect" event.
 */
public final class BillingConnectionListener implements BillingClientStateListener {

    public final BillingClient2 client;
    public final ConnectCallback callback;

    public BillingConnectionListener(BillingClient2 client, ConnectCallback callback) {
        this.client = client;
        this.callback = callback;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        int code = result.getResponseCode();
        client.emit(BillingEvent.of(code, "connect", result.getDebugMessage(), null, null, null, null));
        client.mainHandler.post(() -> {
            // 0 = OK; anything else leaves the store unconnected.
            if (code == 0) {
                callback.onFinished();
            } else {
                callback.onStop();
            }
        });
    }

    @Override
    public final void onBillingServiceDisconnected() {
        client.mainHandler.post(callback::onStop);
    }
}
