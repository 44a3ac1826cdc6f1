/*
 * Produces an asynchronous AdResult for a given zzcbv request.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzcbv;

public interface FutureFactory {
    AdResult createFuture(zzcbv zzcbv);
}
