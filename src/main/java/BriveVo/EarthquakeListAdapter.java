/*
 * List adapter that shows EEW history entries as cards, or a single placeholder row when there are
 * none. Binding fills in the magnitude, location, time, depth, distance, countdown and intensity
 * badge of each card. Area info is read from a cache keyed by the entry identifier; when it is
 * missing, it is loaded once on a single-thread executor. One shared ValueAnimator drives the
 * pulse of every bound card, and activeHolders lets stopPulse return them all to full alpha.
 * startPulse also posts pulseRunnable on the main handler after one second, and the empty row runs
 * its own AlphaAnimation.
 */
package BriveVo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class EarthquakeListAdapter extends Adapter2 {

    /**
     * Used to inflate rows and to resolve theme attributes during binding.
     */
    public final Context context;

    /** The EEW history page: opens a tapped card and redraws the lists once the alerts expire. */
    public EewHistoryView listener;
    /**
     * When empty, the list shows exactly one placeholder row instead of cards.
     */
    public ArrayList<EewHistoryEntry> entries = new ArrayList<>();
    public final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
    /**
     * Identifier to area info. Because a lookup checks containsKey, an identifier mapped to null
     * is never loaded again.
     */
    public final java.util.HashMap<String, EewAreaInfo> areaInfoCache = new java.util.HashMap<>();
    /**
     * Identifiers whose load has been submitted; this stops repeated binds from queueing duplicate
     * tasks.
     */
    public final java.util.HashSet<String> pendingAreaLoads = new java.util.HashSet<>();
    /**
     * A single thread, so area loads run one at a time in the order they were submitted.
     */
    public final java.util.concurrent.ExecutorService areaExecutor =
            java.util.concurrent.Executors.newSingleThreadExecutor();
    /**
     * Guards against posting pulseRunnable more than once; stopPulse clears it.
     */
    public boolean pulseScheduled = false;

    // Pulse tick runnable posted to the main handler
    public final DispatchRunnable4 pulseRunnable = new DispatchRunnable4(16, this);

    // ViewHolder 追蹤表：綁定時加入、onViewRecycled 時移除；stopPulse 時遍歷以還原 pulseAlpha。
    public final java.util.HashSet<EarthquakeLiveViewHolder> activeHolders = new java.util.HashSet<>();
    /**
     * Current pulse alpha, applied to each newly bound card so it matches cards already on screen.
     */
    public float pulseAlpha = 1.0f;
    public ValueAnimator pulseAnimator;

    public EarthquakeListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // View type 0 is the placeholder; any other type inflates a live card.
        if (viewType == 0) {
            View v = inflater.inflate(LayoutRes2.item_eew_live_empty, parent, false);
            return new EarthquakeEmptyViewHolder(v);
        }
        View cardView = inflater.inflate(LayoutRes2.item_eew_live, parent, false);
        return new EarthquakeLiveViewHolder(this, cardView);
    }

    @Override
    public final int getItemViewType(int position) {
        // Every position gets the same type: 0 when entries is empty, which is the single
        // placeholder row, otherwise 1.
        int type = entries.isEmpty() ? 0 : 1;
        return type;
    }

    @Override
    public final void onViewRecycled(BaseViewHolder holder) {
        if (holder instanceof EarthquakeLiveViewHolder) {
            EarthquakeLiveViewHolder vh = (EarthquakeLiveViewHolder) holder;
            vh.liveDot.clearAnimation();
            // Untracking the holder means a later stopPulse will not touch a view that has been
            // recycled.
            vh.adapter.activeHolders.remove(vh);
        } else if (holder instanceof EarthquakeEmptyViewHolder) {
            ((EarthquakeEmptyViewHolder) holder).pulseView.clearAnimation();
        }
    }

    /** Schedules the pulse tick and starts the pulse animation while there are entries. */
    public final void startPulse() {
        if (!pulseScheduled && !entries.isEmpty()) {
            pulseScheduled = true;
            // The first tick runs 1000 ms later on the main thread.
            mainHandler.postDelayed(pulseRunnable, 1000);
        }
        // Runs even when a tick is already scheduled; startPulseAnimation returns early if an
        // animator is already running.
        if (!entries.isEmpty()) {
            startPulseAnimation();
        }
    }

    public final void startPulseAnimation() {
        // Returns early if an animator is already running, so binding many rows never stacks
        // animators.
        if (pulseAnimator != null && pulseAnimator.isRunning()) return;
        // Fades from 1 to 0.2 over 1100 ms and back again, forever, so one full cycle takes 2200
        // ms.
        pulseAnimator = ValueAnimator.ofFloat(1f, 0.2f);
        pulseAnimator.setDuration(1100L);
        pulseAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        pulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        pulseAnimator.setRepeatCount(ValueAnimator.INFINITE);
        pulseAnimator.addUpdateListener(new AnimatorUpdateHandler(3, this));
        pulseAnimator.start();
    }

    public final void stopPulse() {
        pulseScheduled = false;
        // Drops any pending tick so it cannot fire after the pulse has stopped.
        mainHandler.removeCallbacks(pulseRunnable);
        if (pulseAnimator != null) {
            pulseAnimator.cancel();
            pulseAnimator = null;
        }
        // Reset first, so that holders bound after this call start fully opaque.
        pulseAlpha = 1f;
        // 還原所有目前仍 attach 中的 holder 的脈衝狀態。
        for (EarthquakeLiveViewHolder vh : activeHolders) {
            vh.applyAlpha(1f);
        }
    }

    /** Rebinds every row (new area info, countdown tick). */
    public final void refreshAll() {
        // Covers the placeholder too: with no entries, getItemCount is 1, so that row is rebound.
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public final int getItemCount() {
        // For example, 0 entries give 1 row (the placeholder) and 3 entries give 3 rows.
        return entries.isEmpty() ? 1 : entries.size();
    }

    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        // The position check skips a live holder bound at a position past the end of the current
        // entries.
        if (holder instanceof EarthquakeLiveViewHolder && position < entries.size()) {
            EarthquakeLiveViewHolder vh = (EarthquakeLiveViewHolder) holder;
            final EewHistoryEntry e = entries.get(position);

            TextView detailText = vh.where;
            View cardView = vh.itemView;
            // mutate gives this card's background its own drawable state.
            cardView.getBackground().mutate();

            // Update pulse dot
            vh.liveDot.setVisibility(View.VISIBLE);

            // Track holder for pulse animation
            EarthquakeListAdapter adapter = vh.adapter;
            Context ctx = adapter.context;
            java.util.HashSet<EarthquakeLiveViewHolder> activeHolders = adapter.activeHolders;
            // Registers the holder, gives it the current alpha and makes sure the shared animator
            // is running.
            activeHolders.add(vh);
            vh.applyAlpha(adapter.pulseAlpha);
            adapter.startPulseAnimation();

            // Magnitude text + color
            TextView magnitudeText = vh.magnitude;
            double magnitude = e.magnitude;
            long receivedAt = e.earthquakeTimeMs;
            magnitudeText.setText(WeatherTextUtils.formatOneDecimal(magnitude));
            magnitudeText.setTextColor(IntensityColors.getMagnitudeColor(ctx, (float) e.magnitude));

            // Area info — cached per identifier; missing entries are loaded once on the area executor
            String idKey = e.identifier;
            java.util.HashMap<String, EewAreaInfo> neighborCache = adapter.areaInfoCache;
            java.util.HashSet<String> pending = adapter.pendingAreaLoads;
            java.util.concurrent.ExecutorService executor = adapter.areaExecutor;
            // Loads only when the identifier is non-null, not already a key in the cache, not
            // pending, and the executor has not been shut down.
            EewAreaInfo areaInfo = (idKey != null) ? neighborCache.get(idKey) : null;
            if (areaInfo == null && idKey != null
                    && !neighborCache.containsKey(idKey)
                    && !pending.contains(idKey)
                    && !executor.isShutdown()) {
                pending.add(idKey);
                executor.execute(new TaskDispatcher(10, adapter, e, idKey));
            }
            // Runs before the load finishes, so areaInfo may still be null at this point.
            vh.epicenter.setText(WeatherTextUtils.formatLocation(e, areaInfo));

            // 用 chipBindKey = "identifier|hasArea" 比對，只在 key 變動時才重綁 chips。
            String chipBindKey = idKey + "|" + (areaInfo != null);
            // Chips are rebuilt only when the key changes. For example, "A1|false" becomes
            // "A1|true" once area info arrives, which triggers one rebind; a null identifier gives
            // "null|false".
            if (!chipBindKey.equals(vh.cachedLabel)) {
                AppUtils6.showAreaChips(vh.areas, areaInfo);
                vh.cachedLabel = chipBindKey;
            }

            vh.ago.setText(WeatherTextUtils.formatTimeAgo(receivedAt));

            // Secondary line: absolute datetime + depth
            // 副行：絕對時間 + 深度
            // 絕對時間使用共用的 ThreadLocal SimpleDateFormat
            String eventTimeLabel = null;
            // An event time of 0 or less shows no timestamp.
            if (receivedAt > 0) {
                SimpleDateFormat sdf = WeatherTextUtils.dateFormat.get();
                if (sdf != null) {
                    eventTimeLabel = sdf.format(new Date(receivedAt));
                }
            }
            if (eventTimeLabel == null) eventTimeLabel = "";
            double eewDepth = e.depth;
            // A depth of 0 or less is left out. A depth of 12.34 becomes "深度 12.3 公里", and it is
            // joined to the time with " · " when a time is present.
            if (!(eewDepth <= 0)) {
                String depthText = String.format(java.util.Locale.TAIWAN, "深度 %.1f 公里", eewDepth);
                if (eventTimeLabel.isEmpty()) eventTimeLabel = depthText;
                else eventTimeLabel = StringUtils.join(eventTimeLabel, " · ", depthText);
            }
            vh.time.setText(eventTimeLabel);

            // Detail line: focal distance + town
            // 詳情行：震央距離 + 鄉鎮
            StringBuilder detail = new StringBuilder();
            double focalDist = e.distanceKm;
            // A distance of 0 or less is left out; 35.6 is rounded to "距離震央 36 公里".
            if (focalDist > 0) {
                detail.append(String.format(java.util.Locale.TAIWAN, "距離震央 %.0f 公里", focalDist));
            }
            // A null town is treated as empty, so nothing is appended.
            String town = (e.userTownName != null) ? e.userTownName : "";
            if (town != null && !town.isEmpty()) {
                if (detail.length() > 0) detail.append(" · ");
                detail.append(town);
            }
            String detailStr = detail.toString();
            detailText.setText(detailStr);
            // INVISIBLE rather than GONE keeps the row's height when the detail line is empty.
            detailText.setVisibility(
                    detailStr.isEmpty() ? View.INVISIBLE : View.VISIBLE);

            // Remaining-time label
            String remaining = WeatherTextUtils.formatRemainingTime(e);
            TextView remainingText = vh.countdown;
            remainingText.setText(remaining != null ? remaining : "");

            // Intensity badge: zero intensity shows a gray "—" badge.
            // 零值顯示灰色「—」badge。
            float eewIntensity = e.intensityScale;
            View intensityBadge = vh.maxIntensityLayout;
            TextView intensitySubText = vh.maxIntensityTitle;
            TextView intensityText = vh.maxIntensity;
            // Zero or negative intensity shows a gray dash with the suffix hidden, on a badge
            // filled with the theme's card stroke color.
            if (eewIntensity <= 0f) {
                intensityText.setText("—");
                intensitySubText.setVisibility(View.GONE);

                Drawable bgRaw = intensityBadge.getBackground();
                if (bgRaw instanceof GradientDrawable) {
                    GradientDrawable badgeDrawable = (GradientDrawable) bgRaw.mutate();
                    // Clears any tint left on the badge, so the fill color set below is what
                    // shows.
                    intensityBadge.setBackgroundTintList(null);
                    TypedValue tv = new TypedValue();
                    ctx.getTheme().resolveAttribute(
                            ResourceAttrs.appCardStroke, tv, true);
                    badgeDrawable.setColor(tv.data);
                    badgeDrawable.setStroke(0, 0);
                }

                TypedValue tv2 = new TypedValue();
                ctx.getTheme().resolveAttribute(
                        ResourceAttrs.appCardTextTertiary, tv2, true);
                int grayText = tv2.data;
                intensityText.setTextColor(grayText);
            } else {
                // The suffix is made visible again, because a recycled holder may have hidden it
                // in the branch above.
                intensitySubText.setVisibility(View.VISIBLE);
                intensityText.setText(IntensityText.levelText(eewIntensity));
                intensitySubText.setText(IntensityText.levelSuffix(eewIntensity));
                IntensityColors.applyMagnitudeTint(intensityBadge, eewIntensity);
                int textColor = IntensityColors.getIntensityTextColor(ctx, eewIntensity);
                intensityText.setTextColor(textColor);
                intensitySubText.setTextColor(textColor);
            }

            // Row click
            cardView.setOnClickListener(new RowClickListener(vh, 5, e));
        } else if (holder instanceof EarthquakeEmptyViewHolder) {
            // Pulse the empty icon too, as a "waiting" indicator.
            // 空狀態圖示也脈衝，作為「等待」指示。
            EarthquakeEmptyViewHolder evh = (EarthquakeEmptyViewHolder) holder;
            View pulseView = evh.pulseView;
            pulseView.setVisibility(View.VISIBLE);
            // Starts an animation only when none is attached; onViewRecycled clears it, so a
            // rebound placeholder starts a fresh one.
            if (pulseView.getAnimation() == null) {
                android.view.animation.AlphaAnimation anim = new android.view.animation.AlphaAnimation(1f, 0.2f);
                anim.setDuration(1100L);
                anim.setInterpolator(new AccelerateDecelerateInterpolator());
                anim.setRepeatMode(android.view.animation.Animation.REVERSE);
                anim.setRepeatCount(android.view.animation.Animation.INFINITE);
                pulseView.startAnimation(anim);
            }
        }
    }
}
