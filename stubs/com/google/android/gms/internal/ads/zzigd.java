/*
 * Stand-in for internal.ads.zzigd of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve (not rebuilt: the SDK is not served). zzigd is a checked exception of
 * the SDK's protobuf runtime, thrown without a message.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzigd extends IOException {
    public zzigd() {
        super();
    }
}
