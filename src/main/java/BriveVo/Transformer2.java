package BriveVo;

import com.google.android.gms.internal.ads.zzcbv;

/**
 * Turns one zzcbv request into an AdResult.
 */
public interface Transformer2 {
    AdResult transform(zzcbv request);
}
