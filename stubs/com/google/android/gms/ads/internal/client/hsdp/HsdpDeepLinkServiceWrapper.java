/*
 * Stand-in for internal.client.hsdp.HsdpDeepLinkServiceWrapper of the Google Mobile Ads SDK
 * (play-services-ads), which the registry does not serve. The app only names the type.
 */
package com.google.android.gms.ads.internal.client.hsdp;

public class HsdpDeepLinkServiceWrapper {
}
