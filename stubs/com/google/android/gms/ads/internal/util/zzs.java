/*
 * Stand-in for internal.util.zzs of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve. The app's code calls this internal (obfuscated) class of the SDK; the
 * stand-in holds only the members it calls, written from those calls.
 * zzs is the SDK's url utility: zzh tells whether a url goes to Google's ad server
 * (doubleclick.net), zzi whether it goes to its syndication hosts, zze the version string of
 * signals, zza the main-thread handler the SDK posts its UI work to.
 */
package com.google.android.gms.ads.internal.util;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

public final class zzs {
    /** The main-thread handler. */
    public static final Handler zza = new Handler(Looper.getMainLooper());

    /** Sends a report (a ping with the bundle's values) for the given endpoint; with no reporting backend it is only logged. */
    public void zzg(android.content.Context context, String afmaVersion, String endpoint, android.os.Bundle params, boolean withSdkVersion) {
        if (android.util.Log.isLoggable("Ads", android.util.Log.VERBOSE)) {
            android.util.Log.v("Ads", "ping " + endpoint + " " + params);
        }
    }

    /** How much of the view is on screen, in percent of its area (0 for none or no view). */
    public static long zzy(android.view.View view) {
        if (view == null) {
            return 0L;
        }
        long area = (long) view.getWidth() * view.getHeight();
        android.graphics.Rect visible = new android.graphics.Rect();
        if (area <= 0 || !view.getGlobalVisibleRect(visible)) {
            return 0L;
        }
        return (long) visible.width() * visible.height() * 100L / area;
    }

    /** Whether the view can be seen at all: shown, with the screen on and not locked. */
    public static boolean zzX(android.view.View view, android.os.PowerManager powerManager, android.app.KeyguardManager keyguardManager) {
        if (view == null || view.getVisibility() != android.view.View.VISIBLE || !view.isShown()) {
            return false;
        }
        boolean screenOn = powerManager == null || powerManager.isScreenOn();
        boolean locked = keyguardManager != null && keyguardManager.inKeyguardRestrictedInputMode();
        return screenOn && !locked;
    }

    /** The visibility flags last tagged on each view. */
    public static final java.util.Map<android.view.View, Integer> VISIBILITY_FLAGS = java.util.Collections.synchronizedMap(new java.util.WeakHashMap<android.view.View, Integer>());

    /** Tags the view with its visibility flags (and an optional note, unused here). */
    public static void zzM(android.view.View view, int flags, String note) {
        if (view != null) {
            VISIBILITY_FLAGS.put(view, flags);
        }
    }

    public boolean zzh(String url) {
        return hostEndsWith(url, ".doubleclick.net");
    }

    public boolean zzi(String url) {
        return hostEndsWith(url, ".googlesyndication.com") || hostEndsWith(url, ".googleadservices.com");
    }

    private static boolean hostEndsWith(String url, String suffix) {
        String host = url == null ? null : Uri.parse(url).getHost();
        return host != null && ("." + host).endsWith(suffix);
    }

    /**
     * Whether an ad overlay opened from this context keeps the host activity's window flags. The
     * stand-in has no host activity settings to read and answers false.
     */
    public static boolean zzL(android.content.Context context) {
        return false;
    }

    /**
     * Whether the SDK may read its count of the device's ad requests (the "dspct" parameter); the
     * stand-in keeps no such count, so it answers false.
     */
    public static boolean zzE(android.content.Context context) {
        return false;
    }

    /** The SDK's count of the device's ad requests; the stand-in keeps none (null). */
    public static Integer zzu(android.content.Context context) {
        return null;
    }

    /** The SDK version string sent with signals: the platform user agent with the SDK version. */
    public String zze(android.content.Context context, String afmaVersion) {
        String agent = System.getProperty("http.agent");
        return (agent == null ? "" : agent) + " (Mobile; " + afmaVersion + ")";
    }

    /**
     * The http timeout (ms) a copied request keeps. The SDK normalizes it here; the stand-in has no
     * server-side limits to apply and keeps the value as is.
     */
    public static int zza(int httpTimeoutMillis) {
        return httpTimeoutMillis;
    }

    /**
     * Whether an ad load must carry the app id: true when the app's manifest lacks the ads
     * application id (com.google.android.gms.ads.APPLICATION_ID meta-data).
     */
    public static boolean zzK(android.content.Context context) {
        try {
            android.content.pm.ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), android.content.pm.PackageManager.GET_META_DATA);
            return info.metaData == null || info.metaData.getString("com.google.android.gms.ads.APPLICATION_ID") == null;
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            return true;
        }
    }

    /**
     * Whether the SDK refuses a request for this string before sending it. The stand-in keeps no
     * such list and refuses none.
     */
    public static boolean zzF(String value) {
        return false;
    }

    /** Opens uri in the device's browser, in a new task when context is not an activity. */
    public static void zzZ(android.content.Context context, Uri uri) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, uri);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
