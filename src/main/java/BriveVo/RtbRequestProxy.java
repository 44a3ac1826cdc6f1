/*
 * Client-side Binder proxy for a remote ad loading service. Each call obtains a request parcel
 * from the inherited RemoteProxy, writes its arguments in a fixed order and sends them under a
 * numeric transaction code that the remote side dispatches on. Load calls and setAppId use
 * transact and read nothing back. The query calls use transactWithReply, read one value from the
 * reply and then recycle it. Argument order and codes must match the remote implementation
 * exactly, because a Parcel carries no field names.
 */
package BriveVo;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.client.zzdz;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzr;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbyi;

public final class RtbRequestProxy extends RemoteProxy implements AdLoaderService {

    /**
     * The interface descriptor comes from the caller rather than being fixed in this class.
     */
    public RtbRequestProxy(final IBinder iBinder, final String s) {
        super(iBinder, s);
    }

    @Override
    public void loadBannerAd(final String adUnitId, final String adFormatString, final zzm adRequest, final IObjectWrapper source, final RewardCallbackListener callback, final AdEventListener listener) {
        // Shared load layout: unit id, format string, the zzm request as a parcelable, then
        // source, callback and event listener as strong binders. This call uses code 20.
        final Parcel obtain = this.obtainRequestParcel();
        obtain.writeString(adUnitId);
        obtain.writeString(adFormatString);
        ParcelUtils3.writeParcelable(obtain, adRequest);
        ParcelUtils3.writeStrongInterface(obtain, source);
        ParcelUtils3.writeStrongInterface(obtain, callback);
        ParcelUtils3.writeStrongInterface(obtain, listener);
        this.transact(obtain, 20);
    }

    @Override
    public void loadNativeAd(final String adUnitId, final String adFormatString, final zzm adRequest, final ObjectWrapper objectWrapper, final NativeAdListener mediationNativeAdCallback, final AdEventListener listener) {
        // Same layout, with the ObjectWrapper in the source slot and the native callback in the
        // callback slot, under code 18.
        final Parcel obtain = this.obtainRequestParcel();
        obtain.writeString(adUnitId);
        obtain.writeString(adFormatString);
        ParcelUtils3.writeParcelable(obtain, adRequest);
        ParcelUtils3.writeStrongInterface(obtain, objectWrapper);
        ParcelUtils3.writeStrongInterface(obtain, mediationNativeAdCallback);
        ParcelUtils3.writeStrongInterface(obtain, listener);
        this.transact(obtain, 18);
    }

    @Override
    public void loadInterstitialAd(final String adUnitId, final String adFormatString, final zzm adRequest, final IObjectWrapper source, final RewardCallbackListener callback, final AdEventListener listener) {
        // Same six fields and types as loadBannerAd, sent under code 16; only the code tells the
        // two apart on the remote side.
        final Parcel obtain = this.obtainRequestParcel();
        obtain.writeString(adUnitId);
        obtain.writeString(adFormatString);
        ParcelUtils3.writeParcelable(obtain, adRequest);
        ParcelUtils3.writeStrongInterface(obtain, source);
        ParcelUtils3.writeStrongInterface(obtain, callback);
        ParcelUtils3.writeStrongInterface(obtain, listener);
        this.transact(obtain, 16);
    }


    @Override
    public void loadRewardedAd(final String adUnitId, final String adFormatString, final zzm adRequest, final IObjectWrapper source, final AdCallbackListener callback, final AdEventListener listener) {
        // Same layout under code 14, with an AdCallbackListener in the callback slot.
        final Parcel obtain = this.obtainRequestParcel();
        obtain.writeString(adUnitId);
        obtain.writeString(adFormatString);
        ParcelUtils3.writeParcelable(obtain, adRequest);
        ParcelUtils3.writeStrongInterface(obtain, source);
        ParcelUtils3.writeStrongInterface(obtain, callback);
        ParcelUtils3.writeStrongInterface(obtain, listener);
        this.transact(obtain, 14);
    }


    @Override
    public void loadAppOpenAd(final String adUnitId, final String adFormatString, final zzm adRequest, final IObjectWrapper source, final BannerCallbackListener callback, final AdEventListener listener) {
        // Same layout under code 23, with a BannerCallbackListener as the callback.
        final Parcel obtain = this.obtainRequestParcel();
        obtain.writeString(adUnitId);
        obtain.writeString(adFormatString);
        ParcelUtils3.writeParcelable(obtain, adRequest);
        ParcelUtils3.writeStrongInterface(obtain, source);
        ParcelUtils3.writeStrongInterface(obtain, callback);
        ParcelUtils3.writeStrongInterface(obtain, listener);
        this.transact(obtain, 23);
    }

    @Override
    public void loadRewardedInterstitialAd(
            final String adUnitId, final String adFormatString, final zzm adRequest,
            final IObjectWrapper source, final InterstitialCallbackListener callback, final AdEventListener listener, final zzbmk options) {
        // Same six fields plus the zzbmk options parcelable written last, under code 22.
        final Parcel obtain = this.obtainRequestParcel();
        obtain.writeString(adUnitId);
        obtain.writeString(adFormatString);
        ParcelUtils3.writeParcelable(obtain, adRequest);
        ParcelUtils3.writeStrongInterface(obtain, source);
        ParcelUtils3.writeStrongInterface(obtain, callback);
        ParcelUtils3.writeStrongInterface(obtain, listener);
        ParcelUtils3.writeParcelable(obtain, options);
        this.transact(obtain, 22);
    }

    @Override
    public void loadAdWithExtras(final IObjectWrapper source, final String s, final Bundle bundle, final Bundle bundle2, final zzr extra, final AdCallback callback) {
        // A different layout: source binder first, then the string, two bundles and the zzr
        // parcelable, with the callback binder last, under code 1.
        final Parcel obtain = this.obtainRequestParcel();
        ParcelUtils3.writeStrongInterface(obtain, source);
        obtain.writeString(s);
        ParcelUtils3.writeParcelable(obtain, bundle);
        ParcelUtils3.writeParcelable(obtain, bundle2);
        ParcelUtils3.writeParcelable(obtain, extra);
        ParcelUtils3.writeStrongInterface(obtain, callback);
        this.transact(obtain, 1);
    }

    @Override
    public void loadAdWithCustomData(final String adUnitId, final String adFormatString, final zzm adRequest, final IObjectWrapper source, final RtbBannerCallbackListener callback, final AdEventListener listener, final zzr extra) {
        // Same seven-field layout as loadAdWithOptions, with the zzr parcelable last; code 21 is
        // what distinguishes the two.
        final Parcel obtain = this.obtainRequestParcel();
        obtain.writeString(adUnitId);
        obtain.writeString(adFormatString);
        ParcelUtils3.writeParcelable(obtain, adRequest);
        ParcelUtils3.writeStrongInterface(obtain, source);
        ParcelUtils3.writeStrongInterface(obtain, callback);
        ParcelUtils3.writeStrongInterface(obtain, listener);
        ParcelUtils3.writeParcelable(obtain, extra);
        this.transact(obtain, 21);
    }

    @Override
    public void loadAdWithOptions(final String adUnitId, final String adFormatString, final zzm adRequest, final IObjectWrapper source, final RtbBannerCallbackListener callback, final AdEventListener listener, final zzr extra) {
        // Six-field load layout plus the zzr parcelable, under code 13.
        final Parcel obtain = this.obtainRequestParcel();
        obtain.writeString(adUnitId);
        obtain.writeString(adFormatString);
        ParcelUtils3.writeParcelable(obtain, adRequest);
        ParcelUtils3.writeStrongInterface(obtain, source);
        ParcelUtils3.writeStrongInterface(obtain, callback);
        ParcelUtils3.writeStrongInterface(obtain, listener);
        ParcelUtils3.writeParcelable(obtain, extra);
        this.transact(obtain, 13);
    }

    @Override
    public boolean isReady(final IObjectWrapper source) {
        // Sends the source binder under code 24 and reads one int from the reply: any nonzero
        // value, such as 1 or -1, is true, and 0 is false.
        final Parcel obtain = this.obtainRequestParcel();
        ParcelUtils3.writeStrongInterface(obtain, source);
        final Parcel transactWithReply = this.transactWithReply(obtain, 24);
        final boolean result = transactWithReply.readInt() != 0;
        transactWithReply.recycle();
        return result;
    }

    @Override
    public boolean isLoading(final IObjectWrapper source) {
        // Same int-to-boolean query as isReady, under code 15.
        final Parcel obtain = this.obtainRequestParcel();
        ParcelUtils3.writeStrongInterface(obtain, source);
        final Parcel transactWithReply = this.transactWithReply(obtain, 15);
        final boolean result = transactWithReply.readInt() != 0;
        transactWithReply.recycle();
        return result;
    }

    @Override
    public zzbyi getInterstitialAdapter() {
        // No arguments; the reply to code 2 holds a zzbyi read through its CREATOR, and the reply
        // is recycled only after that read.
        final Parcel transactWithReply = this.transactWithReply(this.obtainRequestParcel(), 2);
        zzbyi info = (zzbyi) ParcelUtils3.readParcelable(transactWithReply, zzbyi.CREATOR);
        transactWithReply.recycle();
        return info;
    }

    @Override
    public zzbyi getRewardedAdapter() {
        // Same as getInterstitialAdapter, but under code 3.
        final Parcel transactWithReply = this.transactWithReply(this.obtainRequestParcel(), 3);
        zzbyi info = (zzbyi) ParcelUtils3.readParcelable(transactWithReply, zzbyi.CREATOR);
        transactWithReply.recycle();
        return info;
    }

    @Override
    public zzea getAdInfo() {
        // The reply to code 5 carries a binder, which zzdz.zza turns into a zzea before the reply
        // is recycled.
        final Parcel transactWithReply = this.transactWithReply(this.obtainRequestParcel(), 5);
        final zzea info = zzdz.zza(transactWithReply.readStrongBinder());
        transactWithReply.recycle();
        return info;
    }

    @Override
    public boolean canShowAd(final IObjectWrapper source) {
        // Same int-to-boolean query as isReady, under code 17.
        final Parcel obtain = this.obtainRequestParcel();
        ParcelUtils3.writeStrongInterface(obtain, source);
        final Parcel transactWithReply = this.transactWithReply(obtain, 17);
        final boolean result = transactWithReply.readInt() != 0;
        transactWithReply.recycle();
        return result;
    }

    @Override
    public void setAppId(final String s) {
        // Sends only the string, under code 19, and reads no reply.
        final Parcel obtain = this.obtainRequestParcel();
        obtain.writeString(s);
        this.transact(obtain, 19);
    }
}
