/*
 * Stand-in for the Mobile Ads SDK internal internal.ads.zzbst (not rebuilt: play-services-ads is not
 * served): the mediation configuration an ad request config carries. No member is called; no ad
 * ever fills.
 */
package com.google.android.gms.internal.ads;

public interface zzbst {
}
