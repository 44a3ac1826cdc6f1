// Stand-in for the Play services / Mobile Ads SDK internal handler of a bound service client (not rebuilt: the SDK is not served; the client never connects, so no message ever arrives).
package BriveVo;

import android.os.Handler;
import android.os.Looper;

/** Main-thread handler of one bound service client. */
public final class ClientHandler extends Handler {
    public final BoundServiceClient client;

    public ClientHandler(BoundServiceClient client) {
        super(Looper.getMainLooper());
        this.client = client;
    }
}
