/*
 * Ad load listener that, on both load success and load failure, passes the holder's zzz() value to
 * its lI.zza before the superclass callback runs.
 */
package BriveVo;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.internal.client.zzaz;
import com.google.android.gms.ads.internal.client.zzek;

public final class AdLoadListener3 extends zzaz {
    public final zzek adHolder;
    public AdLoadListener3(zzek adHolder) { this.adHolder = adHolder; }
    @Override public final void onAdFailedToLoad(LoadAdError error) {
        zzek h = adHolder; h.lI.zza(h.zzz()); super.onAdFailedToLoad(error);
    }
    @Override public final void onAdLoaded() {
        zzek h = adHolder; h.lI.zza(h.zzz()); super.onAdLoaded();
    }
}
