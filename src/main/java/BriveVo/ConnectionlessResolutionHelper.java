/*
 * Keeps one pending connection failure for a lifecycle-bound host and routes the outcome of its
 * resolution back to the ConnectionManager. The failure and its client id sit in pendingResult.
 * onSaveInstanceState writes them into the Bundle and onCreate rebuilds them, so a resolution in
 * progress survives re-creation of the host. onStart and onResume register this helper with the
 * manager when pendingCallbacks is not empty, and onStop unregisters it under
 * ConnectionManager.LOCK. onActivityResult and onCancel use up the pending failure: success clears
 * it and posts message 3 to the manager's handler, while other outcomes clear it and pass a
 * failure to reportConnectionFailure.
 */
package BriveVo;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

import java.util.concurrent.atomic.AtomicReference;

public final class ConnectionlessResolutionHelper
        extends ActivityLifecycleCallback
        implements DialogInterface.OnCancelListener {
    /**
     * Holds the FailedConnection being resolved, or null. Each path that reports to the manager
     * clears it first, so the same failure is not reported again by a later callback.
     */
    public final AtomicReference pendingResult = new AtomicReference<>(null);
    public final LooperHandler mainThreadHandler;
    public final ApiAvailability apiAvailability;
    public final CallbackSet pendingCallbacks;
    public final ConnectionManager connectionManager;
    /**
     * Set by onStart and cleared by onStop. It is volatile so that reads from other threads see
     * the latest value.
     */
    public volatile boolean started;

    public ConnectionlessResolutionHelper(LifecycleFragmentManager fragment, ConnectionManager connectionManager) {
        super(fragment);
        apiAvailability = ApiAvailability.INSTANCE;
        mainThreadHandler = new LooperHandler(Looper.getMainLooper(), 0);
        pendingCallbacks = new CallbackSet(0);
        this.connectionManager = connectionManager;
        // Registers under a fixed tag so that the fragment forwards its lifecycle callbacks to
        // this helper.
        fragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        FailedConnection resolution = (FailedConnection) pendingResult.get();
        if (resolution == null) {
            return;
        }
        ConnectionResult error = resolution.result;
        // Only the status code and the resolution PendingIntent are saved. The message string is
        // not saved, so onCreate rebuilds the ConnectionResult with a null message.
        outState.putBoolean("resolving_error", true);
        outState.putInt("failed_client_id", resolution.clientId);
        outState.putInt("failed_status", error.lIII);
        outState.putParcelable("failed_resolution", error.lIIl);
    }

    @Override
    public final void onStart() {
        started = true;
        if (!pendingCallbacks.isEmpty()) {
            connectionManager.addHelper(this);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        FailedConnection failed = (FailedConnection) pendingResult.get();
        // Request 1 handles the result of a resolution, and request 2 rechecks availability
        // against ServiceVersion.REQUIRED. A case that breaks out of the switch falls through and
        // reports the stored failure unchanged.
        switch (requestCode) {
            case 1:
                // -1 is Activity.RESULT_OK: the resolution succeeded, so the failure is dropped
                // and the manager is told through message 3.
                if (resultCode == -1) {
                    pendingResult.set(null);
                    Handler handler = connectionManager.handler;
                    handler.sendMessage(handler.obtainMessage(3));
                    return;
                } else if (resultCode == 0) {
                    if (failed != null) {
                        // Uses the detail code from the result Intent when there is one, and 13
                        // otherwise, which is the same status onCancel reports. The old result's
                        // toString becomes the message.
                        int reason = data != null
                                ? data.getIntExtra("<<ResolutionFailureErrorDetail>>", 13)
                                : 13;
                        ConnectionResult result = new ConnectionResult(reason, null, failed.result.toString());
                        int id = failed.clientId;
                        pendingResult.set(null);
                        connectionManager.reportConnectionFailure(result, id);
                        return;
                    }
                    // A cancelled result with nothing pending reports nothing.
                    return;
                }
                // Any other result code breaks out and reports the stored failure as it is.
                break;
            case 2:
                Activity activity = getActivity();
                int finalAvailability = apiAvailability.checkAvailability(activity, ServiceVersion.REQUIRED);
                if (finalAvailability == 0) {
                    pendingResult.set(null);
                    Handler handler = connectionManager.handler;
                    handler.sendMessage(handler.obtainMessage(3));
                    return;
                } else if (failed != null) {
                    // When both the stored status and the new check are 18, the failure stays
                    // pending and nothing is reported.
                    if (failed.result.lIII == 18 && finalAvailability == 18) {
                        return;
                    }
                }
                break;
        }
        if (failed != null) {
            ConnectionResult error = failed.result;
            int id = failed.clientId;
            pendingResult.set(null);
            connectionManager.reportConnectionFailure(error, id);
        }
    }

    @Override
    public final void onStop() {
        started = false;
        ConnectionManager manager = this.connectionManager;
        // getClass here only forces a NullPointerException if the manager is null.
        manager.getClass();
        synchronized (ConnectionManager.LOCK) {
            // State is cleared only when this helper is the active one, so stopping it does not
            // unregister a different helper.
            if (manager.activeHelper == this) {
                manager.activeHelper = null;
                manager.trackedApis.clear();
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // With no saved state, the current pending result is left as it is.
        if (bundle != null) {
            boolean wasResolving = bundle.getBoolean("resolving_error", false);
            if (wasResolving) {
                ConnectionResult failedStatus = new ConnectionResult(
                        bundle.getInt("failed_status"),
                        (PendingIntent) bundle.getParcelable("failed_resolution"),
                        null);
                // A missing client id becomes -1, which is the same value onCancel uses when
                // nothing is pending.
                int failedClient = bundle.getInt("failed_client_id", -1);
                pendingResult.set(new FailedConnection(failedStatus, failedClient));
                return;
            } else {
                pendingResult.set(null);
                return;
            }
        }
    }

    @Override
    public final void onResume() {
        if (!pendingCallbacks.isEmpty()) {
            connectionManager.addHelper(this);
        }
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        // Cancelling always reports status 13, even when no failure is pending. In that case the
        // client id is -1.
        ConnectionResult cancelStatus = new ConnectionResult(13, null, null);
        FailedConnection failed = (FailedConnection) pendingResult.get();
        int failedClient = failed == null
                ? -1
                : failed.clientId;
        pendingResult.set(null);
        connectionManager.reportConnectionFailure(cancelStatus, failedClient);
    }
}
