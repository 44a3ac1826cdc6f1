/*
 * Gathers several callbacks behind one class, where the variant field picks the behaviour for
 * interface methods with more than one use, such as the collection createCollection builds or the
 * event saveIntensitySetting logs. Its static capture method copies the current activity window
 * with PixelCopy, cut off above a visible ad banner, and reports each failure as a null result
 * with a reason code. Other members log map and settings interactions, turn crash reports into
 * UTF-8 JSON bytes, collect per-type delivery failure status into nested maps, and throw standard
 * exceptions with built messages.
 */
package BriveVo;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.PixelCopy;
import android.view.View;
import android.view.Window;

import com.drameto.TaiwanWeatherInformation.disasterprevention.DisasterPreventionMapActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeSettingsActivity;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class ScreenCaptureHelper implements ObjectFactory, ObjectConsumer, Mapper, TaskListener, ValueProvider, Checkable, Filter2, IntensitySettingListener, com.google.android.gms.maps.GoogleMap.OnMarkerClickListener {

    public final int variant;

    public ScreenCaptureHelper(int variant) {
        this.variant = variant;
    }

    /**
     * The cluster renderer is not kept; this constructor only fixes the variant at 16.
     */
    public ScreenCaptureHelper(ClusterRendererBase clusterRendererBase) {
        this.variant = 16;
    }

    /**
     * Every early exit calls deliverResult with a null bitmap and a reason: "closing",
     * "no_window", "ad_measure_error" or "window_error". A successful request instead hands the
     * bitmap, crop height, map controller, view and dispatcher to a PixelCopyCallback run on the
     * main handler. Failures are logged and reported, never thrown.
     */
    public static void capture(Activity activity, EewMapController eewMapController, View view, ActionDispatcher actionDispatcher) {
        Handler mainHandler = EewScreenCapture.mainHandler;
        Bitmap bitmap;
        Throwable th;
        // A step that throws breaks out of this labelled block into the shared failure path after
        // it, which logs the error and reports "window_error".
        failed: {
            Window window;
            View decorView;
            try {
                // A finishing or destroyed activity is reported at once instead of being copied.
                if (activity.isFinishing() || activity.isDestroyed()) {
                    EewScreenCapture.deliverResult(actionDispatcher, null, "closing");
                    return;
                }
                window = activity.getWindow();
                // peekDecorView does not create a decor view when none exists, so a window that
                // was never set up gives null here.
                decorView = window == null ? null : window.peekDecorView();
                // A zero width or height would make createBitmap fail, so such windows are
                // reported as "no_window".
                if (decorView == null || decorView.getWidth() <= 0 || decorView.getHeight() <= 0) {
                    EewScreenCapture.deliverResult(actionDispatcher, null, "no_window");
                    return;
                }
            } catch (Exception | Error e) {
                th = e;
                break failed;
            }
            // The capture stops at the top of a visible ad banner
            int captureHeight;
            try {
                int height = decorView.getHeight();
                View adBanner = activity.findViewById(ViewIds.ad_banner_holder);
                if (adBanner != null) {
                    int[] location = new int[2];
                    adBanner.getLocationInWindow(location);
                    boolean shown = adBanner.isShown();
                    captureHeight = location[1];
                    int adHeight = adBanner.getHeight();
                    // Example: with a 2000-pixel window and a shown 150-pixel banner whose top is
                    // at y=1800, captureHeight is 1800. A hidden or zero-height banner, or one
                    // whose top is at 0 or at or below the window bottom, leaves the full 2000.
                    if (!shown || adHeight <= 0 || captureHeight <= 0 || captureHeight >= height) {
                        captureHeight = height;
                    }
                } else {
                    captureHeight = height;
                }
            } catch (Exception | Error e) {
                try {
                    AppLog.w("EEWScreenCapture：量廣告位置失敗 ⇒ 放棄這一張（不影響警報）", e);
                    EewScreenCapture.deliverResult(actionDispatcher, null, "ad_measure_error");
                    return;
                } catch (Exception | Error e2) {
                    th = e2;
                    break failed;
                }
            }
            try {
                // The bitmap covers the whole window; captureHeight goes to the callback
                // separately rather than sizing it.
                bitmap = Bitmap.createBitmap(decorView.getWidth(), decorView.getHeight(), Bitmap.Config.ARGB_8888);
            } catch (Exception | Error e3) {
                th = e3;
                break failed;
            }
            try {
                // Once the request is queued the bitmap belongs to the callback; it is recycled
                // here only when the request itself throws.
                PixelCopy.request(window, bitmap, new PixelCopyCallback(bitmap, captureHeight, eewMapController, view, actionDispatcher), EewScreenCapture.mainHandler);
                return;
            } catch (Exception | Error e4) {
                th = e4;
                AppLog.w("EEWScreenCapture：拍視窗失敗（不影響警報）", th);
                EewScreenCapture.recycleBitmap(bitmap);
                EewScreenCapture.deliverResult(actionDispatcher, null, "window_error");
                return;
            }
        }
        // No bitmap exists on this path, since every break happens before or during its
        // allocation.
        bitmap = null;
        AppLog.w("EEWScreenCapture：拍視窗失敗（不影響警報）", th);
        EewScreenCapture.recycleBitmap(bitmap);
        EewScreenCapture.deliverResult(actionDispatcher, null, "window_error");
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /**
     * Builds the message from message followed by value and throws it as a checked IOException
     * through rethrow, so callers need no throws clause.
     */
    public static void throwIoException(Object value, String message) {
        try {
            throw new IOException(new StringBuilder(message).append(value).toString());
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Example: message "bad index: " and value 7 give "bad index: 7".
     */
    public static void throwIllegalArgument(Object value, String message) {
        String text = new StringBuilder(message).append(value).toString();
        throw new IllegalArgumentException(text);
    }

    @Override
    public final Object createCollection() {
        // Variants 0 to 4 give LinkedHashSet, TreeSet, ArrayDeque, Gson's LinkedTreeMap and
        // LinkedHashMap. Any other variant gives a TreeMap, so an unexpected variant still yields
        // a map rather than failing.
        switch (this.variant) {
            case 0:
                return new LinkedHashSet();
            case 1:
                return new TreeSet();
            case 2:
                return new ArrayDeque();
            case 3:
                return new com.google.gson.internal.LinkedTreeMap(true);
            case 4:
                return new LinkedHashMap();
            default:
                return new TreeMap();
        }
    }

    @Override
    public final void accept(Object obj) {
        // The error is ignored
        Throwable th = (Throwable) obj;
    }

    @Override
    public final Object apply(Object obj) {
        com.google.firebase.crashlytics.internal.model.CrashlyticsReport payload = (com.google.firebase.crashlytics.internal.model.CrashlyticsReport) obj;
        // The report's JSON form, by crashlytics' own transform.
        com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform transform = new com.google.firebase.crashlytics.internal.model.serialization.CrashlyticsReportJsonTransform();
        // An explicit UTF-8 charset keeps the bytes the same whatever the device's default charset
        // is.
        return transform.reportToJson(payload).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final void saveIntensitySetting(float intensity) {
        switch (this.variant) {
            case 26: {
                // The copied code read a static of the settings screen here only to initialise it.
                int marker = 0;
                // Variant 26 logs the full-screen alert threshold and every other variant logs the
                // notification threshold; both send the intensity bucketed by intensityBucket
                // under the "eew_settings" screen.
                AnalyticsEvents.logButtonPressState("eew_fullscreen_intensity", "eew_settings", AnalyticsEvents.intensityBucket(intensity));
                break;
            }
            default: {
                // The copied code read a static of the settings screen here only to initialise it.
                int marker = 0;
                AnalyticsEvents.logButtonPressState("eew_notify_intensity", "eew_settings", AnalyticsEvents.intensityBucket(intensity));
                break;
            }
        }
    }

    /**
     * The tag is passed to facilityTypeName only when it is a MarkerType; any other tag, including
     * none, is passed as null. The method returns false and swallows any failure, so logging never
     * changes click handling.
     */
    @Override
    public boolean test(Marker4 marker) {
        // The copied code read a static of the map screen here only to initialise it.
        int i = 0;
        try {
            Object tag = marker.getTag();
            if (tag instanceof MarkerType) {
                String disasterTypeLabel = DisasterPreventionMapActivity.facilityTypeName((MarkerType) tag);
                StringBuilder sb = new StringBuilder("disaster_");
                sb.append(disasterTypeLabel);
                AnalyticsEvents.logMapInteract("marker_click", sb.toString(), null);
                return false;
            }
            tag = null;
            String disasterTypeLabel2 = DisasterPreventionMapActivity.facilityTypeName((MarkerType) tag);
            StringBuilder sb2 = new StringBuilder("disaster_");
            sb2.append(disasterTypeLabel2);
            AnalyticsEvents.logMapInteract("marker_click", sb2.toString(), null);
            return false;
        } catch (Exception | Error unused) {
            return false;
        }
    }

    /**
     * Kind 22 on the real map: a click on a facility marker (tagged with its MarkerType) is
     * logged like test does; it is never consumed, so the map still shows the info window.
     */
    @Override
    public boolean onMarkerClick(com.google.android.gms.maps.model.Marker marker) {
        // A failure while reading the tag or logging is caught, so the click is still left to the
        // map.
        try {
            Object tag = marker.getTag();
            String label = DisasterPreventionMapActivity.facilityTypeName(tag instanceof MarkerType ? (MarkerType) tag : null);
            AnalyticsEvents.logMapInteract("marker_click", "disaster_" + label, null);
        } catch (Exception | Error unused) {
        }
        return false;
    }

    /**
     * Logs a "my_location" press on "disaster_map" with an empty parameter list and returns false
     * whether or not logging succeeds.
     */
    @Override
    public boolean isReady() {
        // The copied code read a static of the map screen here only to initialise it.
        int i = 0;
        String[] params = new String[0];
        try {
            AnalyticsEvents.logButtonPressParams("my_location", "disaster_map", params);
        } catch (Exception | Error unused) {
        }
        return false;
    }

    @Override
    public void onComplete(Marker4 marker) {
    }

    /**
     * Builds one entry per delivery type, keyed by type name in reading order: the first seven
     * ALERT_TYPES, then the first two CONTROL_TYPES, so both arrays must hold at least that many
     * entries. Each entry holds "failures" and "lastError", and alert types also hold "want" when
     * getAlertFlag returns a value.
     */
    public LinkedHashMap collectErrorStatus() {
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        String[] alertTypes = NetworkInfoUtil.ALERT_TYPES;
        for (int i = 0; i < 7; i++) {
            String str = alertTypes[i];
            try {
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                Boolean alertFlag = NetworkInfoUtil.getAlertFlag(str);
                // A null flag leaves the "want" key out entirely rather than storing null.
                if (alertFlag != null) {
                    linkedHashMap2.put("want", alertFlag);
                }
                linkedHashMap2.put("failures", LocalSettings.getDeliveryFailCount(str));
                String lastError = "";
                // If the settings store cannot be read, lastError keeps its default value and the
                // entry is still recorded.
                try {
                    lastError = SettingsStore.getInstanceIfInitialized("local_app_setting").getString("DLV_ERR_" + str, "");
                } catch (Exception | Error unused) {
                }
                linkedHashMap2.put("lastError", lastError);
                // A failure anywhere else while building an entry drops that type from the result
                // without stopping the loop; a repeated type name replaces the earlier entry.
                linkedHashMap.put(str, linkedHashMap2);
            } catch (Exception | Error unused2) {
            }
        }
        // Control types get no "want" key, only the failure count and last error.
        String[] specialTypes = NetworkInfoUtil.CONTROL_TYPES;
        for (int i = 0; i < 2; i++) {
            String str2 = specialTypes[i];
            try {
                LinkedHashMap linkedHashMap3 = new LinkedHashMap();
                linkedHashMap3.put("failures", LocalSettings.getDeliveryFailCount(str2));
                String lastError2 = "";
                try {
                    lastError2 = SettingsStore.getInstanceIfInitialized("local_app_setting").getString("DLV_ERR_" + str2, "");
                } catch (Exception | Error unused3) {
                }
                linkedHashMap3.put("lastError", lastError2);
                linkedHashMap.put(str2, linkedHashMap3);
            } catch (Exception | Error unused4) {
            }
        }
        return linkedHashMap;
    }

    @Override
    public final Object provide(com.google.firebase.components.ComponentContainer container) {
        // The user-agent publisher over the registered library versions and the shared global
        // registrar (created once, under its class lock). Its constructor and the library-version
        // type are not public in firebase-common, so its own component factory builds it.
        return com.google.firebase.platforminfo.DefaultUserAgentPublisher.component().getFactory().create(container);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
