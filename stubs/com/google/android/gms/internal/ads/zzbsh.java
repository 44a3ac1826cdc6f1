// Stand-in for the Mobile Ads SDK internal zzbsh, one adapter's initialization status (not rebuilt: the SDK is not served; no ad ever fills, so only MobileAds itself is ever listed).
package com.google.android.gms.internal.ads;

public final class zzbsh {
    /** The adapter's class name. */
    public final String adapterClassName;
    /** Whether the adapter finished initializing. */
    public final boolean ready;
    /** The adapter's description, or its error. */
    public final String description;
    /** Initialization latency in milliseconds. */
    public final int latencyMs;

    public zzbsh(String adapterClassName, int latencyMs, String description, boolean ready) {
        this.adapterClassName = adapterClassName;
        this.latencyMs = latencyMs;
        this.description = description;
        this.ready = ready;
    }
}
