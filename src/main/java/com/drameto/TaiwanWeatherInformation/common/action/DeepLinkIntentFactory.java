/*
 * Builds ACTION_VIEW Intents for URLs and, when the URL uses one of the app's two custom schemes,
 * pins the Intent to the in-app router Activity instead of leaving it to the system resolver;
 * forUrl trims and parses the URL, then passes the Intent through bindInApp.
 */
package com.drameto.TaiwanWeatherInformation.common.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

public final class DeepLinkIntentFactory {

    private DeepLinkIntentFactory() {
    }

    private static final String INTERNAL_ROUTER_CLASS =
            "com.drameto.TaiwanWeatherInformation.deeplink.InternalDeepLinkRouterActivity";

    public static boolean isAppDeepLink(String url) {
        String value = url == null ? "" : url.trim().toLowerCase(Locale.ROOT);
        return value.startsWith("knytweew://") || value.startsWith("knytweewx://");
    }

    public static Intent bindInApp(Context context, Intent intent) {
        // An Intent that already names a component comes back untouched, so explicit targets are
        // never rerouted.
        if (context == null || intent == null || intent.getComponent() != null) {
            return intent;
        }
        Uri data = intent.getData();
        if (data == null || !isAppDeepLink(data.toString())) {
            return intent;
        }
        intent.setClassName(context.getPackageName(), INTERNAL_ROUTER_CLASS);
        return intent;
    }

    public static Intent forUrl(Context context, String url) {
        String value = url == null ? "" : url.trim();
        return bindInApp(context, new Intent(Intent.ACTION_VIEW, Uri.parse(value)));
    }
}
