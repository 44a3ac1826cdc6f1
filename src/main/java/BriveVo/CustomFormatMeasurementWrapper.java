/*
 * Adapts a CustomFormatAdSource to NativeCustomFormatAd.DisplayOpenMeasurement by forwarding each
 * call to the source. Any RemoteException is passed to zzo.zzg instead of being thrown.
 */
package BriveVo;

import android.os.RemoteException;
import android.view.View;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class CustomFormatMeasurementWrapper implements NativeCustomFormatAd.DisplayOpenMeasurement {
    public final CustomFormatAdSource adSource;

    public CustomFormatMeasurementWrapper(final CustomFormatAdSource adSource) {
        this.adSource = adSource;
        // zzr is called once at construction. If it fails, the wrapper is still built.
        try {
            adSource.zzr();
        }
        catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    @Override
    public final void setView(final View view) {
        try {
            this.adSource.setMeasurementView(ObjectWrapper.wrap(view));
        }
        catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    @Override
    public final boolean start() {
        try {
            // Returns the source's answer directly, or false when the remote call fails.
            return this.adSource.zzp();
        }
        catch (RemoteException e) {
            zzo.zzg("", e);
            return false;
        }
    }
}
