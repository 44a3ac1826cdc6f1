/*
 * Plays one of two roles, fixed by the constructor used. The player constructor holds the player
 * views, a main-thread Handler and a delayed hide task. showBitmap and hideProgressDelayed then
 * show a loaded frame and keep the loading indicator up for at least 400 ms. The ad constructor
 * holds a slot, config, source name, parser, session and AdSignalState. As a FutureCallback,
 * onSuccess and onFailure measure time since startTime, log it, store a SignalEntry keyed by
 * config in the state's cache and report it, all under the state's lock. Every field is cast per
 * role, so calling a method from the other role throws ClassCastException.
 */
package BriveVo;
import com.google.android.gms.ads.internal.client.FlagKey;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.client.zze;
import com.google.android.gms.internal.ads.zzefb;
import com.google.android.gms.internal.ads.zzemu;
import com.google.android.gms.internal.ads.zzepj;
import com.google.android.gms.internal.ads.zzfmd;
import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

import java.text.SimpleDateFormat;
import java.util.AbstractMap;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.TimeoutException;

// Shared by the image player (main-thread handler and views) and by ad signal
// tracking (source name, slot and config); the fields hold whichever applies.
public final class ImageLoadListener implements FutureCallback {
    public final Object hideRunnable;
    public final Object handler;
    /**
     * In the ad role this is an elapsedRealtime timestamp from the caller. In the player role it
     * starts at 0 and holds the uptimeMillis at which the loading container was last made visible.
     */
    public long startTime;
    public final Object screen;
    public final Object key;
    /**
     * In the ad role, the ListParser that onFailure uses to build the config's error URLs.
     */
    public Object request;
    /**
     * In the ad role, the AdSignalState. In the player role it is a CommentHeader set from
     * outside, or null, and its user is the activity that showBitmap updates.
     */
    public Object tracker;

    /**
     * Both callbacks subtract startTime from SystemClock.elapsedRealtime, so the caller must read
     * j from that same clock.
     */
    public ImageLoadListener(AdSignalState adSignalState, long j, AdSlot adSlot, AdConfig2 adConfig2, String str, ListParser listParser, AdSession3 adSession3) {
        this.startTime = j;
        this.screen = adSlot;
        this.key = adConfig2;
        this.handler = str;
        this.request = listParser;
        this.hideRunnable = adSession3;
        // A null state fails here at construction rather than at the first callback.
        Objects.requireNonNull(adSignalState);
        this.tracker = adSignalState;
    }

    public ImageLoadListener(PlayerViews playerViews, WeatherImagePlayerActivity weatherImagePlayerActivity) {
        this.handler = new Handler(Looper.getMainLooper());
        this.startTime = 0L;
        // The hide task is created once and reused, so removeCallbacks can always cancel the one
        // pending copy.
        this.hideRunnable = new TaskDispatcher4(13, this);
        this.screen = playerViews;
        this.key = weatherImagePlayerActivity;
        // Pinch zoom is limited to between 1x and 10x.
        playerViews.imageView.setMinZoom(1.0f);
        playerViews.imageView.setMaxZoom(10.0f);
        playerViews.imageView.setOnLongClickListener(new LongPressListener(3, this));
    }

    /**
     * Sets the bitmap and clears the view's status. If a CommentHeader is attached, it also
     * updates the activity. It clears the loading state. On the first frame after controls were
     * disabled, it re-enables them and fades the image in over 700 ms. If a refresh animation was
     * pending, it shows an "updated at" or "already latest" toast.
     */
    public void showBitmap(Bitmap bitmap) {
        PlayerViews playerViews = (PlayerViews) this.screen;
        playerViews.imageView.setImageBitmap(bitmap);
        playerViews.loadingStatus.setText("");
        CommentHeader commentHeader = (CommentHeader) this.tracker;
        if (commentHeader != null) {
            WeatherImagePlayerActivity weatherImagePlayerActivity = (WeatherImagePlayerActivity) commentHeader.user;
            weatherImagePlayerActivity.isLoadingFrame = false;
            weatherImagePlayerActivity.statusText.setText("");
            weatherImagePlayerActivity.statusText.setVisibility(8);
            weatherImagePlayerActivity.views.progressBar.setVisibility(8);
            if (weatherImagePlayerActivity.controlsDisabled) {
                weatherImagePlayerActivity.controlsDisabled = false;
                boolean z = false;
                weatherImagePlayerActivity.views.progressBar.setVisibility(8);
                weatherImagePlayerActivity.views.imageStage.setVisibility(0);
                weatherImagePlayerActivity.setControlsEnabled(true);
                weatherImagePlayerActivity.views.imageView.animate().cancel();
                weatherImagePlayerActivity.views.imageView.setAlpha(0.0f);
                weatherImagePlayerActivity.views.imageView.animate().alpha(1.0f).setDuration(700L).start();
                if (weatherImagePlayerActivity.isAnimating) {
                    weatherImagePlayerActivity.isAnimating = false;
                    ImagePlayerTask imagePlayerTask = weatherImagePlayerActivity.seekRunnable;
                    Handler handler = weatherImagePlayerActivity.handler;
                    String latestObservedAt = weatherImagePlayerActivity.getLatestObservedAt();
                    // The "updated" message is used only when a latest observed time exists and
                    // differs from lastSource. lastSource is then cleared, so the next refresh
                    // compares from scratch.
                    if (latestObservedAt != null && !latestObservedAt.equals(weatherImagePlayerActivity.lastSource)) {
                        z = true;
                    }
                    weatherImagePlayerActivity.lastSource = null;
                    if (z) {
                        String strFormat = TimeParser.format(TimeParser.parse(latestObservedAt), "HH:mm", null);
                        // If the observed time cannot be formatted and gives an empty string, the
                        // current local time in HH:mm is shown instead.
                        if (strFormat.isEmpty()) {
                            strFormat = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date());
                        }
                        weatherImagePlayerActivity.views.updatedToast.setText(weatherImagePlayerActivity.getString(ImageSettingKeys.weather_image_updated_at, new Object[]{strFormat}));
                    } else {
                        weatherImagePlayerActivity.views.updatedToast.setText(weatherImagePlayerActivity.getString(ImageSettingKeys.weather_image_already_latest));
                    }
                    // The pending seekRunnable is removed before it is posted again, so only one
                    // 2200 ms timer is ever waiting. Example: shown at t=0 and shown again at
                    // t=1000, it runs at t=3200.
                    handler.removeCallbacks(imagePlayerTask);
                    weatherImagePlayerActivity.views.updatedToast.animate().cancel();
                    weatherImagePlayerActivity.views.updatedToast.setVisibility(0);
                    weatherImagePlayerActivity.views.updatedToast.setAlpha(0.0f);
                    weatherImagePlayerActivity.views.updatedToast.animate().alpha(1.0f).setDuration(200L).start();
                    handler.postDelayed(imagePlayerTask, 2200L);
                }
            }
            ImagePlayer imagePlayer = weatherImagePlayerActivity.playerControls;
            // While the player is playing, the runner schedules its refresh again each time a
            // frame is shown.
            if (imagePlayer.playing) {
                ((ActionModeCallback) imagePlayer.runner).scheduleRefresh();
            }
            // loadCurrentFrame runs after every displayed bitmap when a header is attached,
            // whether or not the controls had been disabled.
            weatherImagePlayerActivity.loadCurrentFrame();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        AdSignalState adSignalState = (AdSignalState) this.tracker;
        adSignalState.runtime.getClass();
        // Elapsed time uses the elapsedRealtime clock, the same one startTime must come from.
        long jElapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
        synchronized (adSignalState) {
            // enabled controls only event logging. disabled separately controls the cache update
            // and the report. Both are read while holding the state's lock.
            if (adSignalState.enabled) {
                adSignalState.eventLogger.logEvent((AdSlot) this.screen, (AdConfig2) this.key, 0, null, jElapsedRealtime);
            }
            if (!adSignalState.disabled) {
                AdConfig2 adConfig2 = (AdConfig2) this.key;
                boolean found;
                // Locking the same monitor again inside is reentrant, so it cannot block here.
                synchronized (adSignalState) {
                    SignalEntry signalEntry = (SignalEntry) adSignalState.cache.get(adConfig2);
                    found = signalEntry != null && signalEntry.status == 8;
                }
                LinkedHashMap cache = adSignalState.cache;
                // An existing entry with status 8 keeps its status and only takes the new latency.
                // Otherwise a new status-0 entry replaces anything cached for this config.
                if (found) {
                    ((SignalEntry) cache.get(adConfig2)).latency = jElapsedRealtime;
                } else {
                    cache.put(adConfig2, new SignalEntry((String) this.handler, adConfig2.responseId, 0, jElapsedRealtime, null));
                }
                // Success is reported with a null error and true as the last argument.
                adSignalState.reporter.report(adConfig2, jElapsedRealtime, null, true);
            }
        }
    }

    /**
     * Keeps the loading indicator on screen for at least 400 ms after startTime. Example: shown at
     * 1000 and called at 1150, the hide is posted for 250 ms later; called at 1500, it hides at
     * once. Any earlier pending hide is cancelled first. The method does nothing more if the
     * container is already hidden.
     */
    public void hideProgressDelayed() {
        Handler handler = (Handler) this.handler;
        TaskDispatcher4 taskDispatcher4 = (TaskDispatcher4) this.hideRunnable;
        handler.removeCallbacks(taskDispatcher4);
        if (((PlayerViews) this.screen).loadingContainer.getVisibility() != 0) {
            return;
        }
        long jUptimeMillis = 400 - (SystemClock.uptimeMillis() - this.startTime);
        if (jUptimeMillis > 0) {
            handler.postDelayed(taskDispatcher4, jUptimeMillis);
        } else {
            taskDispatcher4.run();
        }
    }

    @Override
    public void onFailure(Throwable th) {
        int i;
        FlagKey flagKey;
        zze zzeVarI;
        Integer numValueOf;
        AdSignalState adSignalState = (AdSignalState) this.tracker;
        adSignalState.runtime.getClass();
        long jElapsedRealtime = SystemClock.elapsedRealtime() - this.startTime;
        // Turns the failure type into a status code: timeout 2, zzepj 3, cancellation 4, zzfmd 5,
        // zzefb 1 when its wrapped code is 3 and 6 otherwise, and anything else 6. A numeric error
        // code is kept only for a zzemu that carries an error while ERROR_CODE_FLAG is on.
        if (th instanceof TimeoutException) {
            numValueOf = null;
            i = 2;
        } else if (th instanceof zzepj) {
            i = 3;
            numValueOf = null;
        } else if (th instanceof CancellationException) {
            i = 4;
            numValueOf = null;
        } else if (th instanceof zzfmd) {
            i = 5;
            numValueOf = null;
        } else if (th instanceof zzefb) {
            i = AdErrorUtil.wrap(th).zza == 3 ? 1 : 6;
            if (((Boolean) zzba.zzc().get(FlagKeys.ERROR_CODE_FLAG)).booleanValue() && (th instanceof zzemu)
                    && (zzeVarI = ((zzemu) th).error) != null) {
                numValueOf = Integer.valueOf(zzeVarI.zza);
            } else {
                numValueOf = null;
            }
        } else {
            i = 6;
            numValueOf = null;
        }
        synchronized (adSignalState) {
            if (adSignalState.enabled) {
                adSignalState.eventLogger.logEvent((AdSlot) this.screen, (AdConfig2) this.key, i, th instanceof zzemu ? (zzemu) th : null, jElapsedRealtime);
            }
            flagKey = FlagKeys.REPORT_SIGNAL_FLAG;
            // This depends only on REPORT_SIGNAL_FLAG, not on enabled or disabled. The session and
            // config decide which URLs the parser builds.
            if (((Boolean) zzba.zzc().get(flagKey)).booleanValue()) {
                AdRequestLoader adRequestLoader = adSignalState.loader;
                ListParser listParser = (ListParser) this.request;
                AdSession3 adSession3 = (AdSession3) this.hideRunnable;
                AdConfig2 adConfig2 = (AdConfig2) this.key;
                adRequestLoader.loadAds(listParser.buildUrls(adSession3, adConfig2, adConfig2.errorUrls), adConfig2.version); // the config's error URLs are pinged again
            }
            if (!adSignalState.disabled) {
                AbstractMap cache = adSignalState.cache;
                AdConfig2 adConfig2 = (AdConfig2) this.key;
                // A failure always overwrites this config's cache entry, unlike onSuccess, which
                // keeps a status-8 entry.
                cache.put(adConfig2, new SignalEntry((String) this.handler, adConfig2.responseId, i, jElapsedRealtime, numValueOf));
                zze zzeVarWrap = AdErrorUtil.wrap(th);
                int i2 = zzeVarWrap.zza;
                // If the wrapped code is 3 or 0 and the cause's domain string is not the ads
                // SDK's, the cause is wrapped again as zzemu code 13 before reporting.
                if (i2 == 3 || i2 == 0) {
                    zze zzeVar3 = zzeVarWrap.zzd;
                    if (zzeVar3 != null && !zzeVar3.zzc.equals("com.google.android.gms.ads")) {
                        zzeVarWrap = AdErrorUtil.wrap(new zzemu(13, zzeVarWrap.zzd));
                    }
                }
                adSignalState.reporter.report(adConfig2, jElapsedRealtime, zzeVarWrap, false);
            }
        }
    }
}
