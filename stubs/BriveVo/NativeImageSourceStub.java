// Stand-in for the Mobile Ads SDK internal binder stub of a native ad image (not rebuilt: play-services-ads is not served; no ad ever fills, so no native ad ever arrives).
package BriveVo;

import android.os.IBinder;
import android.os.IInterface;

public final class NativeImageSourceStub {
    private NativeImageSourceStub() {
    }

    /** The image behind a binder when it lives in this process; a remote image cannot be reached without the SDK's service, so null. */
    public static NativeImageSource asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.formats.client.INativeAdImage");
        return local instanceof NativeImageSource ? (NativeImageSource) local : null;
    }
}
