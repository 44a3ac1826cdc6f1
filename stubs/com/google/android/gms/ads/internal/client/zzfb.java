/*
 * Stand-in for internal.client.zzfb of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: only the member called): the SDK's MediaContent; zzc is
 * its binder form. No ad ever fills, so none is ever made.
 */
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.ads.MediaContent;

public abstract class zzfb implements MediaContent {
    public abstract Object zzc();
}
