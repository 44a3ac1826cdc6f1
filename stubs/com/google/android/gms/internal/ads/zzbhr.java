// Stand-in for the Mobile Ads SDK internal cache request parcel (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.internal.ads;

public final class zzbhr {
}
