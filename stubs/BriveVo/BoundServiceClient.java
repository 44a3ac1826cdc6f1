// Stand-in for the Play services / Mobile Ads SDK internal client of a bound service (not rebuilt: the SDK is not served; it never connects).
package BriveVo;

import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CopyOnWriteArrayList;

/** A named service to bind with an intent; the callback adapter gets its connection events. */
public final class BoundServiceClient {
    /** The clients made in this process (the SDK's shared host). */
    public static final Host HOST = new Host();

    public final Context context;
    public final String serviceName;
    public final Intent intent;
    public final CallbackAdapter callback;
    public final Host host = HOST;
    /** Handler the client's messages go through; set by whoever makes the client. */
    public ClientHandler handler;

    public BoundServiceClient(Context context, String serviceName, Intent intent, CallbackAdapter callback) {
        this.context = context;
        this.serviceName = serviceName;
        this.intent = intent;
        this.callback = callback;
    }

    /** A client for the service the intent names. */
    public BoundServiceClient(Context context, Intent intent) {
        this(context, intent.getAction(), intent, null);
    }

    public static final class Host {
        public final CopyOnWriteArrayList clients = new CopyOnWriteArrayList();
    }
}
