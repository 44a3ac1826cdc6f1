package com.drameto.knylibrary.Analytics;

import android.os.Bundle;

import BriveVo.Analytics;

/**
 * The old screens' analytics calls in Google Analytics form (category, action, label, value; screen
 * names), sent as events of the app's Analytics: the action is the event name, the category its
 * screen, the label its item id.
 */
public final class GA {

    private GA() {
    }

    public static void trackEvent(String category, String action, String label) {
        Analytics.logEvent(action, Analytics.bundleOf("screen", category, "item_id", label));
    }

    public static void trackEvent(String category, String action, String label, long value) {
        Bundle bundle = Analytics.bundleOf("screen", category, "item_id", label);
        bundle.putLong("value", value);
        Analytics.logEvent(action, bundle);
    }

    public static void trackScreenName(CharSequence screenName) {
        Analytics.logScreenViewParams(screenName == null ? null : screenName.toString(), null);
    }
}
