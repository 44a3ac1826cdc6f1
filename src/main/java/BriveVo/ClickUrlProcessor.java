/*
 * Prepares ad click URLs before they are followed. A URL containing the configured click marker
 * gets a random query parameter and, when a touch event exists, goes through an asynchronous
 * measurement-signal step. Every outcome is an AdResult built with NetworkStateChecker helpers, so
 * failures reach fallback callbacks as failed results instead of being thrown.
 * processUrlOrFallback is the entry point and passes processClickUrl the last touch event from
 * touchHolder.
 */
package BriveVo;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;

import com.google.android.gms.ads.internal.client.FlagKey;
import com.google.android.gms.ads.internal.client.zzba;
import com.google.android.gms.ads.internal.util.zzg;
import com.google.android.gms.ads.internal.util.zzj;

import java.util.Random;
import java.util.concurrent.ScheduledExecutorService;

public final class ClickUrlProcessor {
    public final Context context;
    public final zzg util;
    public final MeasurementHolder measurement;
    public final MotionEventHolder2 touchHolder;
    public final ResultExecutor executor;
    public final ResultExecutor fallbackExecutor;
    public final ScheduledExecutorService scheduler;

    public ClickUrlProcessor(Context context, zzj util, MeasurementHolder measurement, MotionEventHolder2 touchHolder, ResultExecutor executor, ResultExecutor fallbackExecutor, ScheduledExecutorService scheduler) {
        this.context = context;
        this.util = util;
        this.measurement = measurement;
        this.touchHolder = touchHolder;
        this.executor = executor;
        this.fallbackExecutor = fallbackExecutor;
        this.scheduler = scheduler;
    }

    /**
     * Empty or null URLs complete at once, unchanged. Any Throwable from the click pipeline goes
     * to FallbackCallback together with the original URL.
     */
    public final AdResult processUrlOrFallback(String url, Random random) {
        if (TextUtils.isEmpty(url)) return NetworkStateChecker.immediate(url);
        AdResult processed = processClickUrl(url, touchHolder.lastTouchEvent, random);
        return NetworkStateChecker.catchingAsync(processed, Throwable.class, new FallbackCallback(this, url, 1), executor);
    }

    public static boolean isClickUrl(String url) {
        if (TextUtils.isEmpty(url)) return false;
        FlagKey key = FlagKeys.KEY_CLICK_MARKER;
        return url.contains((CharSequence)zzba.zzc().l(key));
    }

    public final AdResult processClickUrl(String url, MotionEvent touch, Random random) {
        try {
            // Non-click URLs, and any case where util.zzx() is true, complete unchanged.
            if (!url.contains((CharSequence)zzba.zzc().l(FlagKeys.KEY_CLICK_MARKER)) || util.zzx()) {
                return NetworkStateChecker.immediate(url);
            }
            Uri.Builder builder = Uri.parse(url).buildUpon();
            // nextInt(Integer.MAX_VALUE) gives a value from 0 to 2147483646.
            long rand = random.nextInt(Integer.MAX_VALUE);
            FlagKey randomParamKey = FlagKeys.KEY_RANDOM_PARAM;
            builder.appendQueryParameter((String)zzba.zzc().l(randomParamKey), String.valueOf(rand));
            // Without a touch event no signal is fetched: the KEY_NULL_EVENT parameter is set and
            // the URL completes at once.
            if (touch == null) {
                FlagKey nullEventKey = FlagKeys.KEY_NULL_EVENT;
                builder.appendQueryParameter((String)zzba.zzc().l(nullEventKey), "11");
                return NetworkStateChecker.immediate(builder.toString());
            }

            MeasurementHolder holder = measurement;
            AdResult clickDataFuture;
            try {
                // A null client, or an exception while creating it, becomes a failed future, so
                // the fallback below still runs.
                MeasurementClient client = MeasurementClient.from(holder.context);
                holder.client = client;
                clickDataFuture = client == null
                        ? NetworkStateChecker.immediateFailed(new IllegalStateException("MeasurementManagerFutures is null"))
                        : client.fetchSignal();
            } catch (Exception e) {
                clickDataFuture = NetworkStateChecker.immediateFailed(e);
            }
            // If the fetch or ClickUrlCallback fails, ClickUrlFallback gets the builder, which
            // already carries the random parameter.
            return NetworkStateChecker.catchingAsync(
                NetworkStateChecker.transformAsync(FutureWrapper.from(clickDataFuture), new ClickUrlCallback(this, builder, url, touch, 1), fallbackExecutor),
                Throwable.class, new ClickUrlFallback(this, 2, builder),
                executor
            );
        } catch (Exception e) {
            // Exceptions from parsing or flag lookup come back as a failed result rather than
            // being thrown.
            return NetworkStateChecker.immediateFailed(e);
        }
    }
}
