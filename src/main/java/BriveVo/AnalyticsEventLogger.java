/*
 * Wraps an AppMeasurementSdk so that callers can register one measurement-event listener per
 * origin and log events that pass validation. registerListener keeps the listeners in a concurrent
 * map keyed by origin, and only the "fiam" and "clx" origins produce a listener. logEvent checks
 * the origin, the name and the event with EventValidator before it forwards the bundle to the SDK.
 */
package BriveVo;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsEventLogger implements AnalyticsHook {
    public static volatile AnalyticsEventLogger instance;
    /**
     * Origin string to the listener registered for it; an origin is stored only after its listener
     * has been handed to the SDK.
     */
    public final ConcurrentHashMap listeners;
    public final AppMeasurementSdk appMeasurementSdk;

    public AnalyticsEventLogger(AppMeasurementSdk appMeasurementSdk) {
        JsonParser.checkNotNull(appMeasurementSdk);
        this.appMeasurementSdk = appMeasurementSdk;
        this.listeners = new ConcurrentHashMap();
    }

    /**
     * Returns null when the origin is invalid, when a non-empty origin already has a non-null
     * listener, or when the origin is neither "fiam" nor "clx"; otherwise it stores the listener
     * and returns a new ListenerHandle(7).
     */
    public final ListenerHandle registerListener(String origin, LoadOptions loadOptions) {
        Object listener;
        if (EventValidator.isValidOrigin(origin)) {
            boolean isEmpty = origin.isEmpty();
            ConcurrentHashMap concurrentHashMap = this.listeners;
            // An empty origin skips the duplicate check, so it is never turned away as already
            // registered.
            if (!isEmpty && concurrentHashMap.containsKey(origin) && concurrentHashMap.get(origin) != null) {
                return null;
            }
            AppMeasurementSdk appMeasurementSdk = this.appMeasurementSdk;
            if ("fiam".equals(origin)) {
                FiamListener fiamListener = new FiamListener();
                fiamListener.options = loadOptions;
                appMeasurementSdk.registerOnMeasurementEventListener(new ListenerRegistration(0, fiamListener));
                fiamListener.handledEvents = new HashSet();
                listener = fiamListener;
            } else if ("clx".equals(origin)) {
                CacheConnectedCallback cacheConnectedCallback = new CacheConnectedCallback();
                cacheConnectedCallback.options = loadOptions;
                appMeasurementSdk.registerOnMeasurementEventListener(new ListenerRegistration(1, cacheConnectedCallback));
                listener = cacheConnectedCallback;
            } else {
                listener = null;
            }
            // Unknown origins leave listener null, so nothing is stored and the method falls
            // through to return null.
            if (listener != null) {
                concurrentHashMap.put(origin, listener);
                return new ListenerHandle(7);
            }
        }
        return null;
    }

    public final void logEvent(String origin, String name, Bundle bundle) {
        AppMeasurementSdk appMeasurementSdk;
        if (EventValidator.isValidOrigin(origin)) {
            if (EventValidator.isValidName(name, bundle) && EventValidator.isValidEvent(origin, bundle, name)) {
                // For origin "clx" with event "_ae", the caller's bundle is changed in place to
                // carry "_r" = 1 before it is logged.
                if ("clx".equals(origin) && "_ae".equals(name)) {
                    bundle.putLong("_r", 1L);
                }
                appMeasurementSdk = this.appMeasurementSdk;
                appMeasurementSdk.logEvent(origin, name, bundle);
            }
        }
    }
}
