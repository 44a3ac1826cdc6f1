/*
 * Registers this install's Firebase messaging token with the app's API server and tracks the
 * result in LocalSettings. register picks the path: fetch a token when none is stored, answer at
 * once when the stored token is already registered, queue the caller while a registration runs, or
 * call performRegistration. That method checks token and install id, claims the static inProgress
 * flag and posts a DeviceRegisterRequest on the io scheduler, observing the result on the main
 * thread through PushRegisterCallback. Queued callers are released by flushPending.
 */
package BriveVo;

import android.content.Context;
import android.os.Build;

import com.google.firebase.messaging.FirebaseMessaging;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.device.DeviceRegisterRequest;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PushRegistration {
    /**
     * performRegistration claims this with compareAndSet so one request runs at a time; register
     * queues callers while it is set.
     */
    public static final AtomicBoolean inProgress = new AtomicBoolean(false);
    /**
     * Copy-on-write, so flushPending can iterate while other threads add or remove callbacks.
     */
    public static final CopyOnWriteArrayList pendingCallbacks = new CopyOnWriteArrayList();

    /**
     * Null runners are ignored, and anything a runner throws, Error included, is swallowed so one
     * caller cannot stop a flush; reason is not passed on.
     */
    public static void notifyCallback(ActionRunner actionRunner, boolean shouldRetry, boolean isFailed, String reason) {
        if (actionRunner != null) {
            try {
                actionRunner.execute(shouldRetry, isFailed);
            } catch (Exception | Error unused) {
            }
        }
    }

    public static void flushPending(String reason, boolean shouldRetry, boolean isFailed) {
        // The iterator walks a snapshot; remove returning true keeps an entry taken by an
        // overlapping flush from being notified again.
        Iterator it = pendingCallbacks.iterator();
        while (it.hasNext()) {
            ActionRunner actionRunner = (ActionRunner) it.next();
            if (pendingCallbacks.remove(actionRunner)) {
                notifyCallback(actionRunner, shouldRetry, isFailed, reason);
            }
        }
    }

    public static void register(Context context, ActionRunner actionRunner) {
        Context applicationContext = context.getApplicationContext();
        if (getToken().isEmpty()) {
            try {
                // ActionDispatcher handles the Firebase token result later and this call returns
                // at once; a synchronous failure reports (false, false).
                FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new ActionDispatcher(actionRunner, 16, applicationContext));
                return;
            } catch (Exception | Error unused) {
                notifyCallback(actionRunner, false, false, "token_error");
                return;
            }
        }
        // A token the server already holds needs no request: the callback gets the success flags
        // PushRegisterCallback gives (true, and isFailed from the "push_reg_blocked" flag).
        if (getToken().isEmpty() || !isTokenStale(applicationContext)) {
            LocalSettings.getInstance(applicationContext).getClass();
            notifyCallback(actionRunner, true, LocalSettings.getBool("push_reg_blocked"), null);
            return;
        }
        // While a registration runs, a non-null runner waits in pendingCallbacks instead of
        // starting a second request; a null one is dropped.
        if (inProgress.get()) {
            if (actionRunner != null) {
                pendingCallbacks.add(actionRunner);
                return;
            }
            return;
        }
        performRegistration(applicationContext, actionRunner);
    }

    public static void performRegistration(Context context, ActionRunner actionRunner) {
        Context applicationContext = context.getApplicationContext();
        String deviceId = LocalSettings.getOrCreateInstallId();
        String str = "";
        if (deviceId == null) {
            deviceId = "";
        }
        String token = getToken();
        // A missing token is reported without being recorded, whereas a missing install id is also
        // saved through markFailure.
        if (token.isEmpty()) {
            notifyCallback(actionRunner, false, false, "no_token");
            return;
        }
        if (deviceId.isEmpty()) {
            markFailure(applicationContext, "no_device_id");
            notifyCallback(actionRunner, false, false, "no_device_id");
            return;
        }
        // A call that slips past register's check while another claims the flag gets "busy" rather
        // than joining the queue.
        if (!inProgress.compareAndSet(false, true)) {
            notifyCallback(actionRunner, false, false, "busy");
            return;
        }
        DeviceRegisterRequest deviceRegisterRequest = new DeviceRegisterRequest(deviceId, token);
        try {
            // Version name falls back to "" and version code to null if the package lookup fails,
            // so the request still goes out.
            str = applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).versionName;
        } catch (Exception | Error unused) {
        }
        deviceRegisterRequest.appVersion = str;
        Integer num = null;
        try {
            // The long version code is narrowed to int.
            num = Integer.valueOf((int) applicationContext.getPackageManager().getPackageInfo(applicationContext.getPackageName(), 0).getLongVersionCode());
        } catch (Exception | Error unused2) {
        }
        deviceRegisterRequest.appVersionCode = num;
        deviceRegisterRequest.osVersion = String.valueOf(Build.VERSION.SDK_INT);
        deviceRegisterRequest.deviceModel = Build.MODEL;
        if (deviceId.length() > 8) {
            deviceId.substring(0, 8).concat("…");
        }
        ApiClient apiClient = ApiClient.getInstance(applicationContext);
        PushRegisterCallback pushRegisterCallback = new PushRegisterCallback(applicationContext, actionRunner, token);
        // The network call runs on the io scheduler and its result is observed on the main thread;
        // the success and error handlers both wrap the same PushRegisterCallback.
        Single call = apiClient.api.postDeviceRegister(deviceRegisterRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        call.subscribe(new DeviceRegisterCallback(pushRegisterCallback, 0), new DeviceRegisterCallback(pushRegisterCallback, 1));
    }

    //------------------------------Push registration------------------------------//

    /** Set while a screen waits for registration results; registration retries only then. */
    public static volatile ActionRunner registrationCallback;

    /** The FCM token saved by FcmTokenStore; "" before the first one arrives. */
    public static String getToken() {
        // A null stored value is treated as no token.
        String token = LocalSettings.getString("FIREBASE_DEVICE_TOKEN", "");
        return token == null ? "" : token;
    }

    public static String getPushToken() {
        return getToken();
    }

    /** True when the server holds no registration of the current token (never registered or the token changed). */
    public static boolean isTokenStale(Context context) {
        String registered = LocalSettings.getString("push_reg_token", "");
        // Stale when no registration time is stored (0 or less) or the saved token differs, e.g.
        // registered "abc" with current "abd".
        return LocalSettings.getLong("push_reg_at") <= 0L || registered == null || !registered.equals(getToken());
    }

    /** Notes why a registration could not be sent (shown by the readiness screen). */
    public static void markFailure(Context context, String error) {
        LocalSettings.setString("push_reg_last_error", error == null ? "" : error);
    }

    /**
     * The context is not consulted; any running registration counts.
     */
    public static boolean hasInFlightFor(Context context) {
        return inProgress.get();
    }

    /** Callers waiting for the running registration. */
    public static List pendingRequests() {
        // Returns the live queue itself, so changes made by the caller affect who flushPending
        // notifies.
        return pendingCallbacks;
    }

    /** Device requests that name this install go out only once the current token is registered. */
    public static boolean isSendAllowed(Context context) {
        return !getToken().isEmpty() && !isTokenStale(context);
    }

    /** Maker, model and Android version, e.g. "Google Pixel 8 (Android 14, SDK 34)". */
    public static String deviceInfo() {
        return Build.MANUFACTURER + " " + Build.MODEL + " (Android " + Build.VERSION.RELEASE + ", SDK " + Build.VERSION.SDK_INT + ")";
    }
}
