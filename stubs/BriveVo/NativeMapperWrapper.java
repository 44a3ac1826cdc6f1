// Stand-in for the Mobile Ads SDK internal wrapper of a native ad mapper (not rebuilt: the SDK is not served; no ad ever fills).
package BriveVo;

import com.google.android.gms.ads.mediation.NativeAdMapper;

/** Wraps the mapper of a loaded native ad for the remote callback. */
public final class NativeMapperWrapper {
    public final NativeAdMapper mapper;

    public NativeMapperWrapper(NativeAdMapper mapper) {
        this.mapper = mapper;
    }
}
