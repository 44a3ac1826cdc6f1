package com.drameto.knylibrary.app;

import android.content.Context;

/**
 * App-wide helpers of the library.
 */
public final class xApp {

    private xApp() {
    }

    /** The app's label as the launcher shows it. */
    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }
}
