package BriveVo;

import android.net.ConnectivityManager;
import android.net.Network;

/**
 * Keeps AdRuntime.network on the device's current default network.
 */
public final class AdNetworkCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        AdRuntime.network = network;
    }

    @Override
    public final void onLost(Network network) {
        // Only the network that was the default is cleared; a newer default stays.
        if (network.equals(AdRuntime.network)) {
            AdRuntime.network = null;
        }
    }
}
