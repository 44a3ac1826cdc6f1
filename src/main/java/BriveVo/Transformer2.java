package BriveVo;

import com.google.android.gms.internal.ads.zzcbv;

/**
 * Turns one zzcbv request into an ActionResult.
 */
public interface Transformer2 {
    ActionResult transform(zzcbv request);
}
