package BriveVo;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/** Takes location fixes for a LocationRequester on its own worker thread. */
public final class LocationClient {
    public final Context context;
    public final LocationRequester requester;
    public final Handler worker;

    public LocationClient(Context context, LocationRequester requester) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.requester = requester;
        HandlerThread thread = new HandlerThread("LocationClient");
        thread.start();
        this.worker = new Handler(thread.getLooper());
    }
}
