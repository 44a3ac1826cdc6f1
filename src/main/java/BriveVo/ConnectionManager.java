package BriveVo;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ApiKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's Google API clients by key, with the main-thread handler their connection results are
 * reported on (the work of Play services' GoogleApiManager, whose handler and client map are
 * private).
 */
public final class ConnectionManager {
    /** Guards the manager's shared state across clients. */
    public static final Object LOCK = new Object();

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Map<ApiKey, ConnectionCallback> callbacks = new ConcurrentHashMap<>();
}
