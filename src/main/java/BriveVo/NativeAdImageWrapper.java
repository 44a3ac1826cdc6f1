/*
 * Snapshots a native ad image's drawable, URI, scale, width and height from a NativeImageSource at
 * construction. Each value is read in its own try, so one failed remote call does not affect the
 * others. The getters, including zza and zzb for width and height, only return the stored values.
 */
package BriveVo;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.RemoteException;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class NativeAdImageWrapper extends NativeAd.Image {
    public final double scale;
    public final Uri uri;
    public final NativeImageSource source;
    public final Drawable drawable;
    public final int width;
    public final int height;

    public NativeAdImageWrapper(final NativeImageSource source) {
        final Drawable noDrawable = null;
        this.source = source;
        Drawable loadedDrawable;
        // Fallbacks when a read fails: null drawable and URI, scale 1.0, width and height -1.
        try {
            final IObjectWrapper wrapped = source.zza();
            Drawable unwrapped;
            if (wrapped != null) {
                // Only RemoteException is caught, so an unwrapped object that is not a Drawable
                // throws ClassCastException out of the constructor.
                unwrapped = (Drawable)ObjectWrapper.unwrap(wrapped);
            }
            else {
                unwrapped = null;
            }
            loadedDrawable = unwrapped;
        }
        catch (RemoteException e) {
            zzo.zzg("", e);
            loadedDrawable = noDrawable;
        }
        this.drawable = loadedDrawable;
        Uri imageUri;
        try {
            imageUri = this.source.zzb();
        }
        catch (RemoteException e) {
            zzo.zzg("", e);
            imageUri = null;
        }
        this.uri = imageUri;
        double imageScale;
        try {
            imageScale = this.source.zzc();
        }
        catch (RemoteException e) {
            zzo.zzg("", e);
            imageScale = 1.0;
        }
        this.scale = imageScale;
        int imageWidth;
        try {
            imageWidth = this.source.zzd();
        }
        catch (RemoteException e) {
            zzo.zzg("", e);
            imageWidth = -1;
        }
        this.width = imageWidth;
        int imageHeight = -1;
        try {
            imageHeight = this.source.zze();
        }
        catch (RemoteException e) {
            zzo.zzg("", e);
        }
        this.height = imageHeight;
        // When this config flag is on, zzf is called on the source after all fields are read. A
        // RemoteException from it is ignored without being reported.
        final ConfigKey callKey = ConfigKeys.nativeImageCallEnabled;
        if ((Boolean)zzba.zzc().l(callKey)) {
            try {
                this.source.zzf();
            }
            catch (RemoteException ex) {}
        }
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final double getScale() {
        return this.scale;
    }

    @Override
    public final Uri getUri() {
        return this.uri;
    }

    @Override
    public final int zza() {
        return this.width;
    }

    @Override
    public final int zzb() {
        return this.height;
    }
}
