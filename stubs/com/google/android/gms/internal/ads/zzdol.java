/*
 * Stand-in for internal.ads.zzdol of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the exception a full-screen ad throws when it cannot be shown. No ad
 * ever fills here, so none is ever thrown.
 */
package com.google.android.gms.internal.ads;

public final class zzdol extends Exception {
}
