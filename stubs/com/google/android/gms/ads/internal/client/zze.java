/*
 * Stand-in for internal.client.zze of the Google Mobile Ads SDK (play-services-ads), which the registry does not
 * serve. The app's code calls this internal (obfuscated) class of the SDK; the stand-in holds only
 * the members it calls, written from those calls.
 * zze is the SDK's ad error parcel: code (zza), message (zzb), domain (zzc), optional cause (zzd)
 * and response info binder (zze); zza() and zzb() turn it into the public AdError/LoadAdError.
 * It travels between the SDK's processes as a Parcelable.
 */
package com.google.android.gms.ads.internal.client;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;

public final class zze implements Parcelable {

    public final int zza;

    public final String zzb;

    public final String zzc;

    public final zze zzd;

    public final IBinder zze;

    public zze(int code, String message, String domain, zze cause, IBinder responseInfo) {
        this.zza = code;
        this.zzb = message;
        this.zzc = domain;
        this.zzd = cause;
        this.zze = responseInfo;
    }

    public static final Parcelable.Creator<zze> CREATOR = new Parcelable.Creator<zze>() {
        @Override
        public zze createFromParcel(Parcel in) {
            int code = in.readInt();
            String message = in.readString();
            String domain = in.readString();
            zze cause = in.readInt() != 0 ? createFromParcel(in) : null;
            IBinder responseInfo = in.readStrongBinder();
            return new zze(code, message, domain, cause, responseInfo);
        }

        @Override
        public zze[] newArray(int size) {
            return new zze[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /** Code, message, domain, then the cause (a 0/1 marker and the cause itself), then the binder. */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(zza);
        out.writeString(zzb);
        out.writeString(zzc);
        out.writeInt(zzd != null ? 1 : 0);
        if (zzd != null) {
            zzd.writeToParcel(out, flags);
        }
        out.writeStrongBinder(zze);
    }

    /** The error as an AdError, with its cause chain. */
    public AdError zza() {
        AdError cause = zzd == null ? null : new AdError(zzd.zza, zzd.zzb, zzd.zzc);
        return new AdError(zza, zzb, zzc, cause);
    }

    /** The error as the LoadAdError a load callback receives. */
    public LoadAdError zzb() {
        AdError cause = zzd == null ? null : new AdError(zzd.zza, zzd.zzb, zzd.zzc);
        return new LoadAdError(zza, zzb, zzc, cause);
    }
}
