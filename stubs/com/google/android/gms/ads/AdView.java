/*
 * Stand-in for AdView of the Google Mobile Ads SDK (play-services-ads), whose public API the registry
 * does not serve (play-services-ads-api has no metadata). Ads are not rebuilt: in this stand-in no
 * ad ever fills. It holds only the members the app calls.
 * The banner view the app creates in code.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
