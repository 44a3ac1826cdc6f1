// Stand-in for the Mobile Ads SDK internal dynamite creator loader (not rebuilt: play-services-ads is not served; no ad ever fills).
package com.google.android.gms.ads.internal.util.client;

import android.content.Context;
import android.os.IBinder;
import java.util.function.Function;

/** Loads a creator class from the SDK's dynamite module and wraps its binder. */
public final class zzs {
    private zzs() {
    }

    public static Object zza(Context context, String className, Function<IBinder, ?> wrap) throws zzr {
        // The SDK's dynamite module is not part of this app, so no creator can be loaded.
        throw new zzr("Could not load the remote creator " + className);
    }
}
