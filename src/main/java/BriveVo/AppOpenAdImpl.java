/*
 * Controls one app open ad. Loading is delegated to AppOpenAdLoader2, and results reach listeners
 * through the AppOpenAdListenerRelay. Once the ad is shown, zzh starts timing it and can schedule
 * an automatic close through AdRefreshTimer and RefreshTask4. Every close path ends in terminate,
 * which closes at most once per load because of the destroyed flag. The synchronized methods share
 * refreshState, refreshTimer, lastRefreshTime and destroyed under this object's lock. Many of the
 * overridden methods do nothing or return null, false, zero or an empty Bundle.
 */
package BriveVo;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zzbe;
import com.google.android.gms.ads.internal.client.zzbh;
import com.google.android.gms.ads.internal.client.zzbk;
import com.google.android.gms.ads.internal.client.zzbt;
import com.google.android.gms.ads.internal.client.zzby;
import com.google.android.gms.ads.internal.client.zzcl;
import com.google.android.gms.ads.internal.client.zzcp;
import com.google.android.gms.ads.internal.client.zzcs;
import com.google.android.gms.ads.internal.client.zzdq;
import com.google.android.gms.ads.internal.client.zzdx;
import com.google.android.gms.ads.internal.client.zzea;
import com.google.android.gms.ads.internal.client.zzee;
import com.google.android.gms.ads.internal.client.zzfw;
import com.google.android.gms.ads.internal.client.zzm;
import com.google.android.gms.ads.internal.client.zzx;
import com.google.android.gms.ads.internal.overlay.zzr;
import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.util.zzs;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.ads.internal.client.FlagKey;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AppOpenAdImpl extends zzbt implements zzr {
    public final AppOpenAdLoader2 loader;
    public final Context context;
    public final String adUnitId;
    public final AppOpenAdListenerRelay callbacks;
    public final AdComponentGraph serviceLocator;
    public final AppOpenEventSink listener;
    /**
     * Display session for the current ad. While it is null, zzb, zzh, zzdv and terminate skip all
     * of their session work.
     */
    public AdDisplaySession refreshState;
    /**
     * Created only by zzh, and only when the session's adSlot is positive. terminate unregisters
     * it through zzt.zzg().
     */
    public AdRefreshTimer refreshTimer;
    /**
     * Guards terminate so that it closes only once. zzd installs a fresh flag before each load,
     * which re-arms terminate for the new ad.
     */
    public AtomicBoolean destroyed = new AtomicBoolean();
    /**
     * elapsedRealtime in milliseconds, recorded when zzh ran. A value of -1 means the ad was never
     * shown, and terminate then reports -1 as its duration.
     */
    public long lastRefreshTime = -1L;
    public final VersionInfoParcel versionInfo;

    public AppOpenAdImpl(
            AdComponentGraph service,
            Context context,
            String adUnitId,
            AppOpenAdLoader2 loader,
            AppOpenAdListenerRelay appOpenAdRenderer,
            VersionInfoParcel versionInfo,
            AppOpenEventSink listener) {
        this.serviceLocator = service;
        this.context = context;
        this.adUnitId = adUnitId;
        this.loader = loader;
        this.callbacks = appOpenAdRenderer;
        this.versionInfo = versionInfo;
        this.listener = listener;
        // From construction on, the relay holds a reference back to this ad.
        appOpenAdRenderer.adRef.set(this);
    }

    // Closes the ad only once and reports how long it was shown.
    public final synchronized void terminate(int reason) {
        // A second call does nothing until zzd installs a new flag. This covers a second call from
        // RefreshTask4 or from zzdW.
        if (this.destroyed.compareAndSet(false, true)) {
            this.callbacks.notifyClosed();
            if (this.refreshTimer != null) {
                zzt.zzg().unregister(this.refreshTimer);
            }

            if (this.refreshState != null) {
                // Example: shown at elapsedRealtime 10000 and closed at 13500, the ad reports 3500
                // ms. If zzh never ran, it reports -1.
                long timeSpentWaiting = -1L;
                if (this.lastRefreshTime != -1L) {
                    Clock timeSource = zzt.zzk();
                    ((DefaultClock) timeSource).getClass();
                    timeSpentWaiting = SystemClock.elapsedRealtime() - this.lastRefreshTime;
                }

                this.refreshState.reportClosed(reason, timeSpentWaiting);
            }

            // The session is destroyed last, only after the close reason and its timing have been
            // reported.
            this.zzb();
        }
    }

    @Override
    public final synchronized boolean zzA() {
        // A load counts as in progress while the loader's current future exists and has not
        // finished. zzd refuses to start a new load during that time.
        Future fut = this.loader.currentRequest;
        return fut != null && !fut.isDone();
    }

    @Override
    public final void zzB(AdOverlayListener var1) {

    }

    @Override
    public final void zzC(String var1) {
    }

    @Override
    public final void zzD(String var1) {
    }

    @Override
    public final synchronized zzea zzE() {
        return null;
    }

    @Override
    public final synchronized void zzF(zzfw var1) {
    }

    @Override
    public final void zzG(zzee var1) {

    }

    @Override
    public final void zzH(zzx var1) {
        // The options go into the builder that the loader shares, so the next loadAd builds its
        // request with them.
        this.loader.requestBuilder.clientOptions = var1;
    }

    @Override
    public final void zzI(AppEventHandler var1) {
        // The app event handler is kept in the relay rather than in this class.
        this.callbacks.eventListenerRef.set(var1);
    }

    @Override
    public final void zzJ(boolean var1) {
    }

    @Override
    public final void zzO(zzdq var1) {

    }

    @Override
    public final void zzP(zzm var1, zzbk var2) {
    }

    @Override
    public final void zzQ(IObjectWrapper var1) {

    }

    @Override
    public final void zzR(zzcs var1) {

    }

    @Override
    public final void zzS(long var1) {
    }

    @Override
    public final long zzT() {
        return 0L;
    }

    @Override
    public final synchronized void zzX(zzcp var1) {
    }

    @Override
    public final IObjectWrapper zza() {
        return null;
    }

    @Override
    public final synchronized void zzb() {
        JsonParser.checkMainThread("destroy must be called on the main UI thread.");
        if (this.refreshState != null) {
            this.refreshState.destroy2();
        }

    }

    @Override
    public final boolean zzc() {
        return false;
    }

    @Override
    public final synchronized boolean zzd(zzm var1) {
        // A request whose zzb() is false gets the thread check unless both background flags allow
        // it and the client jar version is at least the flag's minimum. Example: with the minimum
        // at 220000 and a jar at 210000, the check runs even when background loading is allowed.
        if (!var1.zzb()) {
            boolean backgroundLoadAllowed;
            if (((Boolean) Flags.backgroundLoad.value()).booleanValue()) {
                FlagKey flag = Flags.allowBackgroundLoad;
                backgroundLoadAllowed = ((Boolean) zzba.zzc().get(flag)).booleanValue();
            } else {
                backgroundLoadAllowed = false;
            }

            FlagKey flag = Flags.minBackgroundLoadJarVersion;
            if (this.versionInfo.clientJarVersion < ((Integer) zzba.zzc().get(flag)).intValue() || !backgroundLoadAllowed) {
                JsonParser.checkMainThread("loadAd must be called on the main UI thread.");
            }
        }

        zzt.zzc();
        // When zzs.zzK reports true for the context and the request has no zzs value, the load
        // fails with error code 4 through the relay, before the loader is called.
        if (zzs.zzK(this.context) && var1.zzs == null) {
            int ignored = zze.zza;
            zzo.zzf("Failed to load the ad because app ID is missing.");
            this.callbacks.onAdFailedToLoad(AdErrorFactory.build(4, null, null));
            return false;
        }

        // While a load is still running, a new one is refused with false and no callback.
        if (this.zzA()) {
            return false;
        }
        // A new flag is installed so that terminate can close the ad this load produces.
        this.destroyed = new AtomicBoolean();
        // The TaskQueue built with 20 and this object is the result listener handed to the loader.
        return this.loader.loadAd(var1, this.adUnitId, new AppOpenAdRequest(), new TaskQueue(20, this));
    }

    @Override
    public final void zzdU(zzcl var1) {
    }

    @Override
    public final void zzdV() {
    }

    @Override
    public final void zzdW(int error) {
        // Reason codes start at 1.
        if (error == 0) {
            throw null;
        }
        // Incoming codes map to close reasons as follows: 1 becomes 2, 2 becomes 4, 3 stays 3, and
        // any other code becomes 6.
        switch (error) {
            case 1:
                this.terminate(2);
                break;
            case 2:
                this.terminate(4);
                break;
            case 3:
                this.terminate(3);
                break;
            default:
                this.terminate(6);
        }

    }

    @Override
    public final void zzdo() {

    }

    @Override
    public final void zzdp() {

    }

    @Override
    public final void zzdq() {

    }

    @Override
    public final synchronized void zzdv() {
        // Unlike terminate, this reports reason 1 with the elapsed time but does not close the ad,
        // unregister the timer or set destroyed.
        if (this.refreshState != null) {
            Clock timeSource = zzt.zzk();
            ((DefaultClock) timeSource).getClass();
            long timeSpentWaiting = SystemClock.elapsedRealtime() - this.lastRefreshTime;
            this.refreshState.reportClosed(1, timeSpentWaiting);
        }

    }

    @Override
    public final void zzdw() {

    }

    @Override
    public final void zzdx() {

    }

    @Override
    public final void zzdy() {

    }

    @Override
    public final void zzdz() {

    }

    @Override
    public final synchronized void zze() {
        JsonParser.checkMainThread("pause must be called on the main UI thread.");
    }

    @Override
    public final synchronized void zzf() {
        JsonParser.checkMainThread("resume must be called on the main UI thread.");
    }

    @Override
    public final void zzg(zzbh var1) {
    }

    // Starts timing the shown ad and schedules its automatic close.
    @Override
    public final synchronized void zzh() {
        if (this.refreshState != null) {

            Clock timeSource = zzt.zzk();
            ((DefaultClock) timeSource).getClass();

            // terminate and zzdv later subtract this timestamp to get how long the ad was shown.
            this.lastRefreshTime = SystemClock.elapsedRealtime();
            int adSlot = this.refreshState.adSlot;
            // adSlot is used as a delay in milliseconds, and zero or below schedules nothing.
            // Example: adSlot 5000 at elapsedRealtime 20000 sets the deadline to 25000, and
            // RefreshTask4 action 0 fires after 5 seconds.
            if (adSlot > 0) {
                AdComponentGraph components = this.serviceLocator;
                ScheduledExecutorService service = (ScheduledExecutorService) components.schedulerProvider.zzb();

                Clock clock = zzt.zzk();

                AdRefreshTimer timer = new AdRefreshTimer(service, clock);
                // Each call builds a new timer and overwrites this field, and terminate
                // unregisters only the timer held here.
                this.refreshTimer = timer;
                RefreshTask4 task = new RefreshTask4(this, 0);

                // The task, deadline and future are set together under the timer's lock, so no
                // reader of the timer sees them half-updated.
                synchronized (timer) {
                    timer.task = task;
                    ((DefaultClock) clock).getClass();
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    long delay = adSlot;
                    timer.deadline = elapsedRealtime + delay;
                    timer.scheduledFuture = service.schedule(task, delay, TimeUnit.MILLISECONDS);
                }
            }
        }

    }

    @Override
    public final void zzi(zzby var1) {
    }

    @Override
    public final Bundle zzj() {
        // Returns a new, empty Bundle on each call.
        return new Bundle();
    }

    @Override
    public final synchronized void zzk() {

    }

    @Override
    public final synchronized void zzl() {

    }

    @Override
    public final synchronized com.google.android.gms.ads.internal.client.zzr zzm() {
        return null;
    }

    @Override
    public final synchronized void zzn(com.google.android.gms.ads.internal.client.zzr var1) {
        JsonParser.checkMainThread("setAdSize must be called on the main UI thread.");
    }

    @Override
    public final void zzo(InAppListener var1) {

    }

    @Override
    public final void zzp(StoreListener var1, String var2) {
    }

    @Override
    public final synchronized String zzq() {
        return null;
    }

    @Override
    public final synchronized String zzr() {
        return null;
    }

    @Override
    public final synchronized zzdx zzs() {
        return null;
    }

    @Override
    public final synchronized String zzt() {
        // Returns the ad unit ID that was given to the constructor.
        return this.adUnitId;
    }

    @Override
    public final zzcl zzu() {
        return null;
    }

    @Override
    public final zzbh zzv() {
        return null;
    }

    @Override
    public final synchronized void zzw(ContentListener var1) {

    }

    @Override
    public final void zzx(zzbe var1) {
    }

    @Override
    public final synchronized void zzy(boolean var1) {
    }

    @Override
    public final synchronized boolean zzz() {
        return false;
    }
}
