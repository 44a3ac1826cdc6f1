// Stand-in for the Mobile Ads SDK internal zzbl, a helper bound to the app context (not rebuilt: the SDK is not served; no ad ever fills).
package com.google.android.gms.ads.internal.util;

import android.content.Context;

public final class zzbl {
    public final Context context;

    public zzbl(Context context) {
        this.context = context;
    }
}
