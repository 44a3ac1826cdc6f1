/*
 * Drives the earthquake early-warning screen: bindViews looks up each widget under rootView and
 * attaches click and seek listeners, and the other methods then write text, colours, sizes and
 * icons into those views, skipping any that are null. The countdown moves between a reset "--"
 * state, an arrived 00:00 state that posts a delayed task on the main-thread handler, a steady
 * final 00:00 state, and a far-away message; farAwayMode, hideTask and lastCountdown keep these
 * consistent. applyLayoutMode switches between vertical and horizontal layouts and redraws the
 * place name and event details from the stored localPlaceText, currentEvent and distanceKm.
 */
package BriveVo;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.VerticalSeekBar;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 【畫面控制器】
 * 負責操作 EEW 畫面上的 Android View 元件。
 */
public final class ScreenHolder {
    public final Context context;
    public final View rootView;
    /**
     * Bound to the main looper, so the delayed hide task runs on the UI thread whatever thread
     * schedules it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    
    public boolean hideRequested = false;
    /**
     * Pending task posted by scheduleHide; while it is non-null, scheduleHide posts nothing more,
     * and cancelHide removes it, sets it back to null and clears hideRequested.
     */
    public DispatchRunnable4 hideTask;
    public static final int INITIAL_INDEX = 0;
    
    public TextView countdownSecView;
    public TextView countdownMsView;
    public TextView colonView;
    public TextView secondaryLabel;
    public TextView scaleView;
    public TextView scaleTitleView;
    public TextView scaleGiView;
    public TextView arrivalTimeView;
    public TextView alertInfoView;
    public TextView localPlaceView;
    public TextView watermarkZhView;
    public TextView watermarkEnView;
    public View intensityBackground;
    public TextView identifierView;

    /**
     * Captured the first time far-away mode is entered, so leaving that mode can restore the
     * countdown's original typeface instead of the bold one.
     */
    public Typeface defaultTypeface;
    /**
     * Set by applyLayoutMode; true selects one character per line for the place name and titled
     * sections for the event details.
     */
    public boolean verticalText = false;

    public double lastLatitude = Double.NaN;
    public double lastLongitude = Double.NaN;
    public boolean isCompact = false;
    public boolean farAwayMode = false;
    /**
     * Integer.MAX_VALUE means no countdown is shown (after a reset or leaving far-away mode); 0
     * means the arrived or final 00:00 layout.
     */
    public int lastCountdown = Integer.MAX_VALUE;
    /**
     * distanceKm and currentEvent are kept by updateEventDetails so applyLayoutMode can redraw the
     * details after a layout switch.
     */
    public double distanceKm = 0.0;
    public CWAEEW currentEvent;
    public String epicenterName;
    /**
     * Read by updateLocalPlace; null or empty hides the place view.
     */
    public String localPlaceText;
    public String extraLabel;

    public ImageButton soundButton;
    public ImageButton vibrateButton;
    public ImageButton flashButton;

    public SeekBar volumeSeekBar;
    /**
     * True only around the programmatic setProgress calls in setVolumeFromIntensity and
     * setSeekProgress, marking those progress changes as made by code rather than by the user.
     */
    public boolean suppressSeekEvents = false;

    /**
     * Replaced in bindViews by the device's flash query; while it is false, updateFlashIcon never
     * shows the on icon.
     */
    public boolean flashSupported = true;
    public MaterialButton intensityToggle;
    public MaterialButton polygonToggle;
    public MaterialButton markerToggle;
    public MaterialButton clusterToggle;

    public EewCoordinator listener;
    // Set when the alert is released; a place name that arrives later is then dropped.
    public boolean finished = false;

    public ScreenHolder(EEWActivity context, View rootView) {
        this.context = context;
        this.rootView = rootView;
    }

    /**
     * Appends one titled line: the title plus two spaces, and the optional unit, at 0.8 scale in
     * 70% white, the value at the given scale, colour and weight, then a newline. Example: title
     * 規模, value 5.2, size 1.8, bold, no unit gives 規模, two spaces, 5.2 and a newline, with only
     * 5.2 large and bold.
     */
    public static void appendSection(SpannableStringBuilder builder, String title, String value, float valueSize, int valueColor, boolean bold, String unit) {
        appendSpan(builder, title.concat("  "), 0.8f, 0xB3FFFFFF, false);
        appendSpan(builder, value, valueSize, valueColor, bold);
        if (unit != null) appendSpan(builder, unit, 0.8f, 0xB3FFFFFF, false);
        builder.append("\n");
    }

    /**
     * Start and end are taken around the append, so every span covers exactly the new text.
     * EXCLUSIVE_EXCLUSIVE keeps text appended later from inheriting this style, which lets
     * consecutive calls style each piece separately.
     */
    public static void appendSpan(SpannableStringBuilder builder, String text, float scale, int color, boolean bold) {
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        builder.setSpan(new RelativeSizeSpan(scale), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * A null button is ignored. Active is a white fill with black text; inactive is a translucent
     * black fill with white text.
     */
    public static void setToggleStyle(MaterialButton button, boolean active) {
        if (button == null) return;
        if (active) {
            button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
            button.setTextColor(Color.parseColor("#000000"));
        } else {
            button.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#55000000")));
            button.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    /**
     * Applies the size in dp units, so it does not follow the system font scale; a null view is
     * skipped.
     */
    public static void setTextSizeSp(TextView view, float sizeSp) {
        if (view != null) view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeSp);
    }

    /**
     * Wide mode sets the minimum width to the measured width of a 19-character date-time template
     * in the view's current paint, rounded up, so centred text does not shift as its digits
     * change. Narrow mode drops the minimum and aligns to the start.
     */
    public final void setArrivalTimeWide(boolean wide) {
        if (arrivalTimeView == null) return;
        if (wide) {
            float width = arrivalTimeView.getPaint().measureText("0000-00-00 00:00:00");
            arrivalTimeView.setMinWidth((int) Math.ceil(width));
            arrivalTimeView.setGravity(Gravity.CENTER_HORIZONTAL);
        } else {
            arrivalTimeView.setMinWidth(0);
            arrivalTimeView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.START);
        }
    }

    /**
     * cancelHide runs before the far-away check, so a pending task is stopped even when the
     * far-away message keeps the text. Otherwise the countdown shows "--", with the colon and
     * milliseconds removed.
     */
    public final void resetCountdown() {
        cancelHide();
        if (farAwayMode) return;
        if (countdownSecView != null) countdownSecView.setText("--");
        setSecondaryVisible(false);
        lastCountdown = Integer.MAX_VALUE;
    }

    /**
     * The S wave has just arrived: the countdown reads 00:00 in the critical red and blinks. In
     * far-away mode the far-away message stays.
     */
    public final void showArrivedLayout() {
        if (farAwayMode || countdownSecView == null) return;
        countdownSecView.setText("00");
        if (countdownMsView != null) countdownMsView.setText("00");
        setSecondaryVisible(true);
        setTextColorAll(EewCoordinator.ALERT_COLOR_CRITICAL);
        lastCountdown = 0;
        scheduleHide();
    }

    /**
     * The wave has passed (or had passed when the alert opened): the countdown stays on 00:00 in
     * red at full opacity, without blinking.
     */
    public final void showFinalLayout() {
        // Cancelled before the guard, so even in far-away mode any pending task is removed and its
        // opacity restored.
        cancelHide();
        if (farAwayMode || countdownSecView == null) return;
        countdownSecView.setText("00");
        if (countdownMsView != null) countdownMsView.setText("00");
        setSecondaryVisible(true);
        setTextColorAll(EewCoordinator.ALERT_COLOR_CRITICAL);
        lastCountdown = 0;
    }

    /**
     * Posts DispatchRunnable4 with code 18 after 450 ms. The hideTask check keeps at most one
     * pending copy, and far-away mode never schedules one.
     */
    public final void scheduleHide() {
        if (hideTask != null) return;
        if (farAwayMode) return;
        hideRequested = false;
        hideTask = new DispatchRunnable4(18, this);
        mainHandler.postDelayed(hideTask, 450L);
    }

    public final void updateLocalPlace() {
        if (localPlaceView == null) return;
        // Null or empty text clears the view and hides it with INVISIBLE, so it keeps its space in
        // the layout.
        if (localPlaceText == null || localPlaceText.isEmpty()) {
            localPlaceView.setText("");
            localPlaceView.setVisibility(View.INVISIBLE);
        } else {
            boolean compact = verticalText;
            if (compact) {
                // Auto-size is turned off first because TextView ignores setTextSize while
                // auto-size is on, so the fixed 15 size below would not apply.
                localPlaceView.setAutoSizeTextTypeWithDefaults(TextView.AUTO_SIZE_TEXT_TYPE_NONE);
                // A capacity of twice the length fits every character plus the separators; for
                // example, a two-character name becomes char, newline, char, with maxLines 2.
                StringBuilder sb = new StringBuilder(localPlaceText.length() * 2);
                for (int index = 0; index < localPlaceText.length(); index++) {
                    if (index > 0) sb.append('\n');
                    sb.append(localPlaceText.charAt(index));
                }
                localPlaceView.setMaxLines(localPlaceText.length());
                localPlaceView.setText(sb.toString());
                setTextSizeSp(localPlaceView, 15f);
                localPlaceView.setGravity(Gravity.CENTER);
            } else {
                localPlaceView.setMaxLines(1);
                localPlaceView.setText(localPlaceText);
                // Horizontal text stays on one line and auto-sizes between 10 and 15 dp in 1 dp
                // steps.
                localPlaceView.setAutoSizeTextTypeUniformWithConfiguration(10, 15, 1, TypedValue.COMPLEX_UNIT_DIP);
                localPlaceView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
            localPlaceView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A no-op when no task is pending, so opacity is only reset when one was scheduled. The
     * callback is removed before the field is cleared, so the posted task will not run.
     */
    public final void cancelHide() {
        if (hideTask == null) return;
        mainHandler.removeCallbacks(hideTask);
        hideTask = null;
        hideRequested = false;
        setViewAlpha(countdownSecView, 1f);
        setViewAlpha(colonView, 1f);
        setViewAlpha(countdownMsView, 1f);
    }

    public final void updateClusterToggle(int mode) {
        if (clusterToggle != null) {
            // Only mode 2 counts as active (聚合); any other value shows the inactive 一般 style.
            boolean active = mode == 2;
            clusterToggle.setText(active ? "聚合" : "一般");
            setToggleStyle(clusterToggle, active);
        }
    }

    public final void setFarAwayMode(boolean enabled) {
        // Unchanged requests and calls before bindViews return early. In the second case
        // farAwayMode is not updated, so a later call with the same value is needed to apply it.
        if (enabled == farAwayMode) return;
        if (countdownSecView == null) return;
        farAwayMode = enabled;
        int visibility = enabled ? View.INVISIBLE : View.VISIBLE;
        if (secondaryLabel != null) secondaryLabel.setVisibility(visibility);
        if (arrivalTimeView != null) arrivalTimeView.setVisibility(visibility);
        if (enabled) {
            cancelHide();
            setSecondaryVisible(false);
            if (defaultTypeface == null) defaultTypeface = countdownSecView.getTypeface();
            countdownSecView.setTypeface(Typeface.DEFAULT_BOLD);
            setTextSizeSp(countdownSecView, 22f);
            countdownSecView.setTextColor(0xFFCCCCCC);
            countdownSecView.setText("距離太遠\n不估算\n抵達時間");
        } else {
            if (defaultTypeface != null) countdownSecView.setTypeface(defaultTypeface);
            setTextSizeSp(countdownSecView, 90f);
            setTextColorAll(0xFFFFFF00);
            lastCountdown = Integer.MAX_VALUE;
            // Runs after farAwayMode is false, so resetCountdown does not return early and writes
            // "--".
            resetCountdown();
        }
    }

    /**
     * Converts dp to pixels by truncation; for example, 34 dp at density 2.75 is 93.5, stored as
     * 93 px. An unchanged square size returns early, skipping setLayoutParams and the relayout it
     * requests.
     */
    public final void setViewSizeDp(View view, int dp) {
        if (view == null || view.getLayoutParams() == null) return;
        float density = context.getResources().getDisplayMetrics().density;
        int px = (int) (dp * density);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params.width == px && params.height == px) return;
        params.width = px;
        params.height = px;
        view.setLayoutParams(params);
    }

    public final void updateEventDetails(CWAEEW event, double distance) {
        if (alertInfoView == null || event == null) return;
        distanceKm = distance;
        currentEvent = event;
        String timeText;
        // A bad time from EewDataQuality shows "--". Otherwise event.t is read as UTC milliseconds
        // and formatted in the device's default time zone as month-day hour:minute:second.
        if (EewDataQuality.validate(event).timeInvalid) {
            timeText = "--";
        } else {
            // 事件時間以 UTC 毫秒儲存，顯示時轉為裝置時區
            Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
            calendar.setTimeInMillis(event.t);
            DateFormat format = new SimpleDateFormat("MM-dd HH:mm:ss", Locale.US);
            format.setTimeZone(TimeZone.getDefault());
            timeText = format.format(calendar.getTime());
        }
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The vertical layout writes titled sections; the horizontal one writes bare values with
        // short prefixes. In both, the epicentre comes first and the source last, each only when
        // non-empty.
        if (verticalText) {
            EewDataQuality quality = EewDataQuality.validate(event);
            boolean latitudeInvalid = quality.latitudeInvalid;
            if (epicenterName != null && !epicenterName.isEmpty()) appendSection(builder, "震央", epicenterName, 1.0f, 0xFFFFFFFF, false, null);
            appendSection(builder, "規模", EewDataQuality.formatOrPlaceholder(event.magnitude, quality.magnitudeInvalid), 1.8f, 0xFFFFFFFF, true, null);
            appendSection(builder, "距離", EewDataQuality.formatOrPlaceholder(distance, latitudeInvalid), 1.2f, 0xFFFFFFFF, false, " km");
            appendSection(builder, "深度", EewDataQuality.formatOrPlaceholder(event.depth, quality.depthInvalid), 1.2f, 0xFFFFFFFF, false, " km");
            // Locale.US keeps the decimal point a dot; for example, lat 24.1 and lon 121.6 render
            // as (24.10 , 121.60).
            appendSection(builder, "位置", latitudeInvalid ? "--" : String.format(Locale.US, "(%.2f , %.2f)", event.lat, event.lon), 0.85f, 0x73FFFFFF, false, null);
            appendSection(builder, "報數", "第 " + event.msgNo + " 報 · " + timeText, 0.85f, 0x73FFFFFF, false, null);
            if (event.src != null && !event.src.isEmpty()) appendSection(builder, "來源", event.src, 0.85f, 0x73FFFFFF, false, null);
            // Removes the newline left by the last appendSection, so no empty line ends the text.
            if (builder.length() > 0 && builder.charAt(builder.length() - 1) == '\n') builder.delete(builder.length() - 1, builder.length());
        } else {
            EewDataQuality quality = EewDataQuality.validate(event);
            boolean latitudeInvalid = quality.latitudeInvalid;
            if (epicenterName != null && !epicenterName.isEmpty()) {
                appendSpan(builder, epicenterName, 0.8f, 0xFFFFFFFF, false);
                builder.append("\n");
            }
            appendSpan(builder, "規模 ", 0.8f, 0xB3FFFFFF, false);
            appendSpan(builder, EewDataQuality.formatOrPlaceholder(event.magnitude, quality.magnitudeInvalid), 2.0f, 0xFFFFFFFF, true);
            builder.append("\n");
            appendSpan(builder, "距離 ", 0.8f, 0xB3FFFFFF, false);
            appendSpan(builder, EewDataQuality.formatOrPlaceholder(distance, latitudeInvalid), 1.35f, 0xFFFFFFFF, false);
            appendSpan(builder, " km", 0.8f, 0xB3FFFFFF, false);
            builder.append("\n");
            appendSpan(builder, "深度 ", 0.8f, 0xB3FFFFFF, false);
            appendSpan(builder, EewDataQuality.formatOrPlaceholder(event.depth, quality.depthInvalid), 1.0f, 0xFFFFFFFF, false);
            appendSpan(builder, " km", 0.8f, 0xB3FFFFFF, false);
            builder.append("\n");
            appendSpan(builder, latitudeInvalid ? "--" : String.format(Locale.US, "(%.2f , %.2f)", event.lat, event.lon), 0.8f, 0x73FFFFFF, false);
            builder.append("\n");
            appendSpan(builder, MessageFormatter.format(event.msgNo, "第 ", " 報"), 0.8f, 0xB3FFFFFF, false);
            builder.append("\n");
            appendSpan(builder, timeText, 0.8f, 0x73FFFFFF, false);
            if (event.src != null && !event.src.isEmpty()) {
                builder.append("\n");
                appendSpan(builder, event.src, 0.8f, 0x73FFFFFF, false);
            }
        }
        alertInfoView.setText(builder);
    }

    public final void updateFlashIcon(boolean enabled) {
        if (flashButton != null) {
            // The on icon needs both the setting and a flash unit; enabled with no flash still
            // shows ic_flash_off.
            int resId = (enabled && flashSupported) ? DrawableIds.ic_flash_on : DrawableIds.ic_flash_off;
            flashButton.setImageDrawable(context.getDrawable(resId));
        }
    }

    public final void setTextColorAll(int color) {
        if (countdownSecView != null) countdownSecView.setTextColor(color);
        if (countdownMsView != null) countdownMsView.setTextColor(color);
        if (colonView != null) colonView.setTextColor(color);
    }

    /**
     * 設定震度對應的文字顏色
     */
    public final void applyIntensityColor(float intensity) {
        // One intensity-derived colour goes to the three scale views and the place name.
        int color = IntensityColors.getIntensityTextColor(context, intensity);
        if (scaleTitleView != null) scaleTitleView.setTextColor(color);
        if (scaleGiView != null) scaleGiView.setTextColor(color);
        if (scaleView != null) scaleView.setTextColor(color);
        if (localPlaceView != null) localPlaceView.setTextColor(color);
    }

    public final void updateSoundIcon(boolean enabled) {
        if (soundButton != null) {
            int resId = enabled
                    ? DrawableIds.ic_sound_on
                    : DrawableIds.ic_sound_off;
            soundButton.setImageDrawable(context.getDrawable(resId));
        }
    }

    /**
     * 根據直式 / 橫式切換畫面版型
     */
    public final void applyLayoutMode(boolean vertical) {
        // Stored first because updateLocalPlace and updateEventDetails, at the end, read it to
        // pick their layout.
        verticalText = vertical;
        setTextSizeSp(countdownSecView, farAwayMode ? 22f : 90f);
        setTextSizeSp(countdownMsView, 30f);
        setTextSizeSp(colonView, 30f);
        setTextSizeSp(alertInfoView, 12f);
        if (alertInfoView != null) {
            float density = context.getResources().getDisplayMetrics().density;
            // Line spacing is 6 dp in vertical mode and 2 dp in horizontal; at density 3 that is
            // 18 or 6 px extra per line. The 16 dp top padding applies only in vertical mode.
            float spacing = (vertical ? 6f : 2f) * density;
            alertInfoView.setLineSpacing(spacing, 1.0f);
            int basePad = (int) (8f * density);
            int topPad = (int) ((vertical ? 16 : 0) * density);
            alertInfoView.setPadding(basePad, topPad, basePad, (int) (6f * density));
        }
        setTextSizeSp(arrivalTimeView, 16f);
        // An arrival time still showing "--" gets the wide minimum width, measured after the new
        // 16 dp size is set.
        if (arrivalTimeView != null && "--".contentEquals(arrivalTimeView.getText())) setArrivalTimeWide(true);
        if (secondaryLabel != null) secondaryLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
        // The icon buttons and the replay toggle are 34 dp squares in vertical mode and 40 dp in
        // horizontal.
        int baseSize = vertical ? 34 : 40;
        setViewSizeDp(soundButton, baseSize);
        setViewSizeDp(vibrateButton, baseSize);
        setViewSizeDp(flashButton, baseSize);
        setViewSizeDp(rootView == null ? null : rootView.findViewById(DetailIds.button_replay_toggle), baseSize);
        updateLocalPlace();
        if (currentEvent != null) updateEventDetails(currentEvent, distanceKm);
    }

    public final void setSecondaryVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden colon and milliseconds take no space.
        int visibility = visible ? View.VISIBLE : View.GONE;
        if (colonView != null) colonView.setVisibility(visibility);
        if (countdownMsView != null) countdownMsView.setVisibility(visibility);
    }

    public final void updateVibrateIcon(boolean enabled) {
        if (vibrateButton != null) {
            int resId = enabled
                    ? DrawableIds.ic_vibrate_on
                    : DrawableIds.ic_vibrate_off;
            vibrateButton.setImageDrawable(context.getDrawable(resId));
        }
    }

    /**
     * 依震度初始化音量滑桿
     */
    public final void setVolumeFromIntensity(float intensity) {
        if (volumeSeekBar == null) return;
        int volume = EarthquakeSoundPlayer.calculateVolume(context, intensity);
        String.format("音量滑桿初始化: 震度=%s, 實際會用的音量=%d%%", intensity, volume);
        // The flag is cleared in finally, so a throw from setProgress cannot leave it stuck at
        // true.
        suppressSeekEvents = true;
        try {
            volumeSeekBar.setProgress(volume);
        } finally {
            suppressSeekEvents = false;
        }
    }

    /**
     * 初始化畫面所有元件與監聽器
     */
    public final void bindViews() {
        // Until this runs, every view field is null and the update methods skip them; all lookups
        // go through rootView.
        arrivalTimeView = rootView.findViewById(DetailIds.sWaveArrivalTime);
        secondaryLabel = rootView.findViewById(DetailIds.textView2);
        countdownSecView = rootView.findViewById(DetailIds.sWaveCountDownTime_sec);
        countdownMsView = rootView.findViewById(DetailIds.sWaveCountDownTime_ms);
        colonView = rootView.findViewById(DetailIds.colon);
        scaleView = rootView.findViewById(DetailIds.earthquakeScale);
        scaleGiView = rootView.findViewById(DetailIds.earthquakeScale_gi);
        scaleTitleView = rootView.findViewById(DetailIds.earthquakeScale_title);
        alertInfoView = rootView.findViewById(DetailIds.alertInfo);
        soundButton = rootView.findViewById(DetailIds.button_sound);
        vibrateButton = rootView.findViewById(DetailIds.button_vibrate);
        flashButton = rootView.findViewById(DetailIds.button_flash);
        // With no flash unit, the button is disabled, dimmed to 38% opacity, given the off icon
        // and a description saying the phone lacks a flash.
        flashSupported = FlashTorchController.hasFlashUnit(context);
        if (flashButton != null && !flashSupported) {
            flashButton.setEnabled(false);
            flashButton.setAlpha(0.38f);
            flashButton.setImageDrawable(context.getDrawable(DrawableIds.ic_flash_off));
            flashButton.setContentDescription("燈光（這支手機沒有閃光燈）");
        }
        volumeSeekBar = rootView.findViewById(DetailIds.volume_seekbar);
        intensityToggle = rootView.findViewById(DetailIds.button_intensity_toggle);
        polygonToggle = rootView.findViewById(DetailIds.button_polygon_toggle);
        markerToggle = rootView.findViewById(DetailIds.button_marker_toggle);
        clusterToggle = rootView.findViewById(DetailIds.button_cluster_toggle);
        watermarkZhView = rootView.findViewById(DetailIds.tv_status_watermark_zh);
        watermarkEnView = rootView.findViewById(DetailIds.tv_status_watermark_en);
        intensityBackground = rootView.findViewById(DetailIds.intensity_scale_background);
        identifierView = rootView.findViewById(DetailIds.tv_eew_identifier);
        localPlaceView = rootView.findViewById(DetailIds.eew_local_place);
        // Each ClickListener gets its button's code, 0 to 6, in order from sound to cluster.
        if (soundButton != null) soundButton.setOnClickListener(new ClickListener(this, 0));
        if (vibrateButton != null) vibrateButton.setOnClickListener(new ClickListener(this, 1));
        if (flashButton != null) flashButton.setOnClickListener(new ClickListener(this, 2));
        if (intensityToggle != null) intensityToggle.setOnClickListener(new ClickListener(this, 3));
        if (polygonToggle != null) polygonToggle.setOnClickListener(new ClickListener(this, 4));
        if (markerToggle != null) markerToggle.setOnClickListener(new ClickListener(this, 5));
        if (clusterToggle != null) clusterToggle.setOnClickListener(new ClickListener(this, 6));
        if (volumeSeekBar != null) {
            volumeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(1, this));
            // The release listener is attached only when the seek bar is a VerticalSeekBar.
            if (volumeSeekBar instanceof VerticalSeekBar) {
                ((VerticalSeekBar) volumeSeekBar).setOnUserReleaseListener(new TaskDispatcher(22, this));
            }
        }
        setTextColorAll(0xFFFFFF00);
        if (watermarkZhView != null) watermarkZhView.setVisibility(View.GONE);
        if (watermarkEnView != null) watermarkEnView.setVisibility(View.GONE);
        updateSoundIcon(true);
        updateClusterToggle(2);
    }

    public final void setSeekProgress(int progress) {
        if (volumeSeekBar == null) return;
        String.format("【程式更新 SeekBar】設定進度: %d%% (禁止觸發音量變更)", progress);
        // Same guard as setVolumeFromIntensity, so progress set from code is marked through
        // suppressSeekEvents.
        suppressSeekEvents = true;
        try {
            volumeSeekBar.setProgress(progress);
        } finally {
            suppressSeekEvents = false;
        }
    }

    public static void setViewAlpha(View view, float alpha) {
        if (view != null) view.setAlpha(alpha);
    }

}
