// Stand-in for the Mobile Ads SDK internal remote interface of a native custom format ad ("INativeCustomTemplateAd"; not rebuilt: the SDK is not served; no ad ever fills, so no such ad ever arrives).
package BriveVo;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.dynamic.IObjectWrapper;

/** A loaded custom format ad as the ad service hands it over; only the calls the app makes. */
public interface CustomFormatAdSource extends IInterface {
    /** Whether display open measurement started for the ad. */
    boolean zzp() throws RemoteException;

    /** Prepares display open measurement for the ad. */
    void zzr() throws RemoteException;

    /** The view (wrapped) the ad's display open measurement watches. */
    void setMeasurementView(IObjectWrapper view) throws RemoteException;
}
