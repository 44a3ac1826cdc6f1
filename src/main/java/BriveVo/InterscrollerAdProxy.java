package BriveVo;

import android.os.IBinder;

/**
 * Client-side proxy of a remote interscroller ad (IMediationInterscrollerAd).
 */
public final class InterscrollerAdProxy extends RemoteProxy implements InterscrollerAd {

    public InterscrollerAdProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.internal.mediation.client.IMediationInterscrollerAd");
    }
}
