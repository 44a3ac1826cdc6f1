/*
 * Stand-in for internal.util.zzs of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve. The app's code calls this internal (obfuscated) class of the SDK; the
 * stand-in holds only the members it calls, written from those calls.
 * zzs is the SDK's url utility: zzh tells whether a url goes to Google's ad server
 * (doubleclick.net), zzi whether it goes to its syndication hosts.
 */
package com.google.android.gms.ads.internal.util;

import android.net.Uri;

public final class zzs {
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
}
