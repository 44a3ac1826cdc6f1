/*
 * Immutable pair of an ad response, which may be null, and the key it belongs to.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzcbv;

public final class CachedAdResult {
    public final zzcbv response;
    public final NamedKey tag;

    public CachedAdResult(zzcbv zzcbv, NamedKey markerTag) {
        this.response = zzcbv;
        this.tag = markerTag;
    }
}
