// Stand-in for the Mobile Ads SDK internal delegate of a native ad view (not rebuilt: play-services-ads internals are not served; only the members used; no ad ever fills).
package BriveVo;

import android.os.RemoteException;

public interface NativeAdDelegate {
    /** Sets the media content (an SDK media content object, or null). */
    void zzdE(Object mediaContent) throws RemoteException;
}
