/*
 * Stand-in for internal.ads.zzige of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the IOException its protobuf parser throws for malformed bytes.
 */
package com.google.android.gms.internal.ads;

import java.io.IOException;

public class zzige extends IOException {
    public zzige(String message) {
        super(message);
    }
}
