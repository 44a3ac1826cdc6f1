/*
 * Hands a loaded custom-format ad to the holder's loaded listener as the holder's CustomAdWrapper.
 * The wrapper is shared with the click path: whichever of load or click comes first creates it
 * under the holder's lock, and later calls reuse it even for a different source.
 */
package BriveVo;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public final class CustomFormatAdAdapter extends FormatAdCallbackBase {
    public final ClickListenerHolder holder;

    public CustomFormatAdAdapter(ClickListenerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAdLoaded(CustomFormatAdSource adSource) {
        ClickListenerHolder listenerHolder = this.holder;
        // The listener is read before taking the lock, and it is called after the lock is
        // released.
        NativeCustomFormatAd.OnCustomFormatAdLoadedListener onCustomFormatAdLoadedListener = listenerHolder.loadedListener;
        CustomAdWrapper c;
        synchronized (listenerHolder) {
            c = listenerHolder.wrapper;
            if (c == null) {
                c = new CustomAdWrapper(adSource);
                listenerHolder.wrapper = c;
            }
        }
        onCustomFormatAdLoadedListener.onCustomFormatAdLoaded(c);
    }
}
