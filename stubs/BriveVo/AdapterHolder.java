// Stand-in for the Mobile Ads SDK internal holder of one mediation adapter (not rebuilt: the SDK is not served; only the members called; no adapter is ever loaded, so none is held and no ad fills).
package BriveVo;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzbyi;
import com.google.android.gms.internal.ads.zzfmd;

public class AdapterHolder {
    /** The adapter as the SDK talks to it: its own version (zzH) and its ad network SDK's version. */
    public interface Adapter {
        zzbyi zzH() throws RemoteException;

        zzbyi getSecondaryAd() throws RemoteException;
    }

    public final Adapter adapter;
    /** The app-open ad the adapter loaded (a MediationAppOpenAd); never set here. */
    public Object appOpenAd;

    public AdapterHolder(Adapter adapter) {
        this.adapter = adapter;
    }

    /** Fails (zzfmd) when no adapter is held, the only state this stand-in has. */
    public void ensureReady() throws zzfmd {
        if (adapter == null) {
            throw new zzfmd(new IllegalStateException("no mediation adapter"));
        }
    }
}
