package BriveVo;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.tasks.Task;

/**
 * The process-wide channel of token requests to Play services (the work of cloud messaging's
 * messenger client, which is not public): it numbers the requests and sends each through the
 * public Rpc.send.
 */
public final class RpcRequestCounter {
    private static RpcRequestCounter instance;

    public final Context context;
    public final Rpc rpc;
    /** Taken and incremented under this object's monitor. */
    public int nextRequestId = 1;

    private RpcRequestCounter(Context context) {
        this.context = context;
        this.rpc = new Rpc(context);
    }

    public static synchronized RpcRequestCounter getInstance(Context context) {
        if (instance == null) {
            instance = new RpcRequestCounter(context.getApplicationContext());
        }
        return instance;
    }

    public Task send(ServiceRequest request) {
        return rpc.send(request.data);
    }

    /**
     * How Play services takes instance-id requests: 1 through its token service, 2 through its
     * registration receiver, 0 when neither is there.
     */
    public static int iidImplementation(Context context) {
        PackageManager pm = context.getPackageManager();
        Intent service = new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gms");
        if (!pm.queryIntentServices(service, 0).isEmpty()) {
            return 1;
        }
        Intent receiver = new Intent("com.google.iid.TOKEN_REQUEST").setPackage("com.google.android.gms");
        return pm.queryBroadcastReceivers(receiver, 0).isEmpty() ? 0 : 2;
    }
}
