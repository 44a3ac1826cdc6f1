/*
 * Manages a bound connection to a Play services intent for a queue of requests. sendRequest queues
 * each request; the first one starts the bind and schedules a ClientTask to run after 30 seconds,
 * while in state 2 a ClientTask is run to process the queue. Binder callbacks hand their work to
 * clientHost's executor. disconnect fails every pending and running request with one shared error.
 * State changes in the shown methods happen under this object's lock.
 */
package BriveVo;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Looper;
import android.os.Messenger;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.cloudmessaging.zzt;

import java.util.ArrayDeque;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class MessengerIpcClient implements ServiceConnection {
    /**
     * Transitions shown here: 0 to 1 on the first request, 2 to 3 in maybeUnbind, and 1, 2 or 3 to
     * 4 in disconnect.
     */
    public int state;

    public final LoadCallback clientHost;

    public final Messenger messenger;

    public KeyDerivationInput currentRequest;

    /**
     * Requests accepted but not yet handed off; disconnect fails and clears them.
     */
    public final ArrayDeque pendingRequests;

    /**
     * Requests keyed by int; maybeUnbind waits until this is empty.
     */
    public final SparseArray runningRequests;

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // Moves work off the binder callback onto the host executor, which must be a
        // ScheduledExecutorService or the cast throws.
        BinderTask task = new BinderTask(this, 15, iBinder);
        ((ScheduledExecutorService) clientHost.executor).execute(task);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        ClientTask task = new ClientTask(this, 2);
        ((ScheduledExecutorService) clientHost.executor).execute(task);
    }

    // Unbinds once connected with no pending or running requests.
    public final synchronized void maybeUnbind() {
        if (state == 2 && pendingRequests.isEmpty() && runningRequests.size() == 0) {
            // State 3 is set before unbinding, so a later sendRequest returns false instead of
            // queueing.
            state = 3;
            LoadCallback host = this.clientHost;
            BindingTracker.getInstance().unbindService((Context) host.context, this);
        }
    }

    public MessengerIpcClient(LoadCallback host) {
        this.clientHost = host;
        this.state = 0;
        Looper mainLooper = Looper.getMainLooper();
        HandlerCallback callback = new HandlerCallback(4, this);
        CallbackHandler handler = new CallbackHandler(mainLooper, callback);
        Looper.getMainLooper();
        // Replies arrive through a Handler on the main looper, which the Messenger wraps.
        this.messenger = new Messenger(handler);
        this.pendingRequests = new ArrayDeque();
        this.runningRequests = new SparseArray();
    }

    public final synchronized boolean sendRequest(PendingRequest request) {
        int i = this.state;
        ArrayDeque pendingRequests = this.pendingRequests;
        if (i == 0) {
            pendingRequests.add(request);
            StateChecks.checkState(this.state == 0);
            this.state = 1;
            Intent intent = new Intent("com.google.android.c2dm.intent.REGISTER");
            intent.setPackage("com.google.android.gms");
            try {
                if (BindingTracker.getInstance().bindService((Context) this.clientHost.context, intent, this, 1)) {
                    ClientTask task = new ClientTask(this, 0);
                    ((ScheduledExecutorService) this.clientHost.executor).schedule(task, 30L, TimeUnit.SECONDS);
                } else {
                    // A failed bind fails every queued request, including this one, yet
                    // sendRequest still returns true.
                    failAll("Unable to bind to service");
                }
            } catch (SecurityException e2) {
                // A SecurityException takes the same route but passes the exception into the
                // shared error.
                disconnect("Unable to bind to service", e2);
            }
            return true;
        } else {
            // While the bind is in progress, the request simply waits in the queue.
            if (i == 1) {
                pendingRequests.add(request);
                return true;
            } else if (i != 2) {
                // States 3 and 4 reject the request, so the caller must handle a false return.
                return false;
            } else {
                pendingRequests.add(request);
                ClientTask task = new ClientTask(this, 1);
                ((ScheduledExecutorService) this.clientHost.executor).execute(task);
                return true;
            }
        }
    }

    public final synchronized void disconnect(String str, SecurityException securityException) {
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            "Disconnected: ".concat(String.valueOf(str));
        }
        int i = this.state;
        // Disconnecting before any bind has started throws IllegalStateException.
        if (i == 0) {
            throw new IllegalStateException();
        } else if (i == 1 || i == 2) {
            this.state = 4;
            LoadCallback host = this.clientHost;
            BindingTracker.getInstance().unbindService((Context) host.context, this);
            zzt error = new zzt(str, securityException);
            for (PendingRequest request : (ArrayDeque<PendingRequest>) this.pendingRequests) {
                request.fail(error);
            }
            this.pendingRequests.clear();
            // Walks by index because SparseArray is not Iterable.
            for (int i2 = 0; i2 < this.runningRequests.size(); i2++) {
                ((PendingRequest) this.runningRequests.valueAt(i2)).fail(error);
            }
            this.runningRequests.clear();
        } else if (i == 3) {
            this.state = 4;
        }
    }

    public final synchronized void failAll(String str) {
        // Fails every request with no exception attached.
        disconnect(str, null);
    }
}
