package BriveVo;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Asks for the device's town on behalf of a screen: its locator, the client that takes the fix
 * and the handler the next answer goes to.
 */
public final class LocationRequester {
    public final TownLocator locator;
    public final LocationClient client;
    public TownResultHandler resultHandler;

    public LocationRequester(AppCompatActivity host) {
        this.locator = TownLocator.obtain(host);
        this.client = new LocationClient(host, this);
    }
}
