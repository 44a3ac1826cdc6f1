/*
 * Builds the AdChoices info for a native ad once, at construction, from a NativeAdSource. The text
 * is read directly and each binder in the source's list becomes a NativeAdImageWrapper. The
 * getters return these stored values without further remote calls.
 */
package BriveVo;

import android.os.IBinder;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.ArrayList;
import java.util.List;

public final class NativeAdChoicesInfoImpl extends NativeAd.AdChoicesInfo {
    public final ArrayList images;
    public final String text;

    public NativeAdChoicesInfoImpl(final NativeAdSource nativeAdSource) {
        this.images = new ArrayList();
        String text;
        try {
            text = nativeAdSource.zza();
        }
        catch (RemoteException e) {
            zzo.zzg("", e);
            // A failed text read leaves an empty string, not null.
            text = "";
        }
        this.text = text;
        try {
            final ArrayList list = nativeAdSource.zzb();
            final int size = list.size();
            int i = 0;
            while (i < size) {
                final Object next = list.get(i);
                i++;
                NativeImageSource imageSource;
                // Entries that are not binders, or whose binder gives a null interface, are
                // skipped. A RemoteException stops the loop but keeps the images added so far.
                if (next instanceof IBinder) {
                    imageSource = NativeImageSourceStub.asInterface((IBinder)next);
                }
                else {
                    imageSource = null;
                }
                if (imageSource != null) {
                    this.images.add(new NativeAdImageWrapper(imageSource));
                }
            }
        }
        catch (RemoteException e) {
            zzo.zzg("", e);
        }
    }

    @Override
    public final List getImages() {
        // Returns the internal list itself, not a copy.
        return this.images;
    }

    @Override
    public final CharSequence getText() {
        return this.text;
    }
}
