package BriveVo;

import android.os.IInterface;

/**
 * Binder interface of a mediation interscroller ad
 * (com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd): a same-process
 * implementation is used as is, a remote one through InterscrollerAdProxy.
 */
public interface InterscrollerAd extends IInterface {
}
