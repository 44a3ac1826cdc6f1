// Stand-in for the Mobile Ads SDK internal zza, the ad request helper handed to its ad WebViews (not rebuilt: the SDK is not served; no ad ever fills).
package com.google.android.gms.ads.internal;

public final class zza {
}
