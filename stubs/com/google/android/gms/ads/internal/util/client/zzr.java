// Stand-in for the Mobile Ads SDK internal remote-creator loading failure (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.util.client;

/** Thrown when a class of the SDK's dynamite module cannot be loaded. */
public final class zzr extends Exception {
    public zzr(String message) {
        super(message);
    }
}
