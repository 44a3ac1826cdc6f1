/*
 * Stand-in for the Mobile Ads SDK internal overlay.zzac (not rebuilt: play-services-ads internals
 * are not served): the state of an ad overlay activity. No overlay is ever shown, so none exists.
 */
package com.google.android.gms.ads.internal.overlay;

import android.app.Activity;

public class zzac {
    /** The overlay activity. */
    public Activity activity;
    /** Whether the overlay finishes its activity when asked to close. */
    public boolean finishOnClose;
}
