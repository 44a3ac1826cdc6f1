/*
 * Function that maps a zzfp object to the result of calling its zza method with the index fixed at
 * construction.
 */
package BriveVo;

import com.google.android.gms.ads.internal.client.zzfp;

import java.util.function.UnaryOperator;

public final class AdResponseMapper implements UnaryOperator {
    public final int index;

    public AdResponseMapper(int i) {
        this.index = i;
    }

    @Override
    public final Object apply(Object obj) {
        return ((zzfp) obj).zza(this.index);
    }
}
