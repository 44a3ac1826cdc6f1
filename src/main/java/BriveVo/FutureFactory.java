package BriveVo;

import com.google.android.gms.internal.ads.zzcbv;

public interface FutureFactory {
    /**
     * Builds the pending result for the given request.
     */
    ActionResult createFuture(zzcbv zzcbv);
}
