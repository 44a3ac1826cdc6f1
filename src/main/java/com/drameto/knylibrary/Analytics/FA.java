package com.drameto.knylibrary.Analytics;

import android.os.Bundle;

import BriveVo.Analytics;

/**
 * The old screens' Firebase Analytics calls, sent through the app's Analytics.
 */
public final class FA {

    private FA() {
    }

    public static void logEvent(String name, Bundle params) {
        Analytics.logEvent(name, params);
    }
}
