/*
 * Stand-in for the Mobile Ads SDK internal client.zzbt (not rebuilt: play-services-ads internals are
 * not served): the base of an ad manager, the SDK object behind one ad (load, destroy, pause,
 * resume, listeners, ad size, ad unit). It declares only the methods the app's ad manager copy
 * (AppOpenAdImpl) overrides; no ad ever fills.
 */
package com.google.android.gms.ads.internal.client;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;

public abstract class zzbt {
    /** Whether a load is in flight. */
    public abstract boolean zzA();

    public abstract void zzB(BriveVo.AdOverlayListener listener);

    public abstract void zzC(String value);

    public abstract void zzD(String value);

    public abstract zzea zzE();

    public abstract void zzF(zzfw videoOptions);

    public abstract void zzG(zzee listener);

    public abstract void zzH(zzx listener);

    public abstract void zzI(BriveVo.AppEventHandler listener);

    public abstract void zzJ(boolean value);

    public abstract void zzO(zzdq listener);

    public abstract void zzP(zzm request, zzbk callback);

    public abstract void zzQ(IObjectWrapper view);

    public abstract void zzR(zzcs callback);

    public abstract void zzS(long value);

    public abstract long zzT();

    public abstract void zzX(zzcp listener);

    /** The ad's view, wrapped. */
    public abstract IObjectWrapper zza();

    /** Destroys the ad. */
    public abstract void zzb();

    public abstract boolean zzc();

    /** Loads an ad for the request; false when the load could not start. */
    public abstract boolean zzd(zzm request);

    public abstract void zzdU(zzcl correlator);

    /** Pauses the ad. */
    public abstract void zze();

    /** Resumes the ad. */
    public abstract void zzf();

    public abstract void zzg(zzbh listener);

    /** The ad is shown. */
    public abstract void zzh();

    public abstract void zzi(zzby listener);

    public abstract Bundle zzj();

    public abstract void zzk();

    public abstract void zzl();

    /** The ad size. */
    public abstract zzr zzm();

    public abstract void zzn(zzr adSize);

    public abstract void zzo(BriveVo.InAppListener listener);

    public abstract void zzp(BriveVo.StoreListener listener, String value);

    public abstract String zzq();

    public abstract String zzr();

    /** The loaded ad's response info. */
    public abstract zzdx zzs();

    /** The ad unit id. */
    public abstract String zzt();

    public abstract zzcl zzu();

    public abstract zzbh zzv();

    public abstract void zzw(BriveVo.ContentListener listener);

    public abstract void zzx(zzbe listener);

    public abstract void zzy(boolean value);

    public abstract boolean zzz();
}
