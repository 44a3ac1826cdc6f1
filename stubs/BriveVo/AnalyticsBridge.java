// Stand-in for the Mobile Ads SDK internal bridge to Google Analytics for Firebase (not rebuilt: the SDK is not served; the bridge is never available, so no analytics id is added to ad click urls).
package BriveVo;

import android.content.Context;
import android.os.Bundle;

import java.util.Map;

/** The SDK's link to the app's Analytics instance, which the stand-in never has. */
public final class AnalyticsBridge {
    /** Guards the bridge's Analytics calls. */
    public final Object lock = new Object();

    /** Whether the bridge is switched on for this app; never in the stand-in. */
    public boolean isEnabled(Context context) {
        return isAvailable(context);
    }

    /** Whether Analytics is part of this app at all; the stand-in never reaches it. */
    public static boolean isSupported(Context context) {
        return false;
    }

    /** Whether Analytics can be reached; never in the stand-in. */
    public boolean isAvailable(Context context) {
        return false;
    }

    /** The Analytics app-event id; none without Analytics. */
    public String getFbsAeid(Context context) {
        return null;
    }

    /** The Analytics app id; none without Analytics. */
    public String getGmpAppId(Context context) {
        return null;
    }

    /** The Analytics app-instance id; none without Analytics. */
    public String getFbsAiid(Context context) {
        return null;
    }

    /** Logs an ad click event to Analytics; without Analytics there is nowhere to log it. */
    public void logEvent(Context context, String name, String eventId, Bundle params) {
    }

    /** The map's entries as Bundle strings; a null map gives an empty bundle. */
    public static Bundle toBundle(Map params) {
        Bundle bundle = new Bundle();
        if (params != null) {
            for (Object o : params.entrySet()) {
                Map.Entry e = (Map.Entry) o;
                bundle.putString(String.valueOf(e.getKey()), e.getValue() == null ? null : String.valueOf(e.getValue()));
            }
        }
        return bundle;
    }
}
