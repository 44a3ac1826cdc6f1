/*
 * Builds a padded card from an inflated layout and fills it when bindSunTimes is called with a
 * town name and coordinates. That method gets sunrise and sunset as seconds of the day from
 * WeatherDayNight.sunTimesAt, compares them with the current Taipei wall-clock time, and shows the
 * upcoming event as the main time and the other as the secondary time. It also passes all three
 * values to the sun arc. formatTime turns a seconds-of-day value into a 12-hour string with a
 * Chinese period-of-day prefix. A null result from sunTimesAt, or any exception while binding,
 * hides the whole card.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.home.card;

import BriveVo.ResourceDrawables;
import BriveVo.LayoutIds;
import BriveVo.SunCardClickListener;
import BriveVo.ViewIds;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.common.model.WeatherDayNight;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日出日落卡: 圖示、標題、主/次時間、鄉鎮名與太陽弧線。
 * 主時間為即將發生的日出或日落, 次時間為另一個。
 */
public class HomeSunCardView extends FrameLayout {

    public static final int ZERO_VALUE = 0;

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView primaryTimeView;
    public final TextView secondaryTimeView;
    public final TextView townView;
    public final SunArcMiniView sunArcView;

    public HomeSunCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(ResourceDrawables.bg_home_card);
        // 16dp is converted to pixels by multiplying by the screen density and truncating; at
        // density 2.75 this gives 44px on every side.
        int dp16 = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(dp16, dp16, dp16, dp16);

        // The layout is attached to this FrameLayout, so the findViewById lookups below find its
        // children directly under the card.
        LayoutInflater.from(context).inflate(LayoutIds.view_home_sun_card, this, true);

        iconView = findViewById(ViewIds.card_icon);
        titleView = findViewById(ViewIds.card_title);
        primaryTimeView = findViewById(ViewIds.sun_primary_time);
        secondaryTimeView = findViewById(ViewIds.sun_secondary_time);
        townView = findViewById(ViewIds.sun_town);
        sunArcView = findViewById(ViewIds.sun_arc);
    }

    /**
     * 依座標計算日出/日落並顯示, 同時綁定點擊事件。
     */
    public final void bindSunTimes(String townName, double lat, double lon) {
        try {
            // A null name shows an empty string; a null or whitespace-only name also hides the
            // town label.
            townView.setText(townName == null ? "" : townName.trim());
            townView.setVisibility(townName == null || townName.trim().isEmpty() ? GONE : VISIBLE);
            // The click listener is set before the times are computed, so it stays installed even
            // if the card is hidden further down.
            setOnClickListener(new SunCardClickListener(this, lat, lon));

            long now = System.currentTimeMillis();
            int[] times = WeatherDayNight.sunTimesAt(lat, lon, now);
            if (times == null) { setVisibility(GONE); return; }
            setVisibility(VISIBLE);
            int rise = times[0], set = times[1];
            Calendar cal = Calendar.getInstance(WeatherDayNight.TAIPEI);
            cal.setTimeInMillis(now);
            // This is the current time as seconds since Taipei midnight, the same unit as rise and
            // set; for example, 18:05:30 gives 65130.
            int nowSec = cal.get(Calendar.HOUR_OF_DAY) * 3600
                    + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND);
            // The day interval is half-open: at exactly the sunset second the card counts as
            // night, and the main time switches to the next sunrise.
            boolean daytime = nowSec >= rise && nowSec < set;

            TextView title = titleView;
            TextView secondary = secondaryTimeView;
            TextView primary = primaryTimeView;
            ImageView icon = iconView;

            if (daytime) {
                // 白天: 位置一顯示「日落」(即將發生), 位置二顯示「日出」(已經發生)
                icon.setImageResource(ResourceDrawables.ic_sunset_24dp);
                title.setText("日落");
                primary.setText(formatTime(set));
                secondary.setText("日出：" + formatTime(rise));
            } else {
                // 夜晚: 位置一顯示「日出」(即將發生), 位置二顯示「日落」(已經發生)
                icon.setImageResource(ResourceDrawables.ic_sunrise_24dp);
                title.setText("日出");
                primary.setText(formatTime(rise));
                secondary.setText("日落：" + formatTime(set));
            }
            // 主時間貼底並依日夜靠一側, 次時間靠另一側。
            primary.setGravity((daytime ? Gravity.END : Gravity.START) | Gravity.BOTTOM);
            secondary.setGravity(daytime ? Gravity.START : Gravity.END);

            // The arc view's fields are written directly, so the invalidate call is what makes it
            // redraw with the new values.
            sunArcView.riseTime = rise;
            sunArcView.setTime = set;
            sunArcView.currentTime = nowSec;
            sunArcView.invalidate();
        } catch (Exception e) {
            setVisibility(GONE);
        }
    }

    /** 秒數 → "清晨05:26" (12 小時制, 無秒) */
    public static String formatTime(int totalSeconds) {
        // The hour wraps modulo 24, so values past a day still format; for example, 90000 gives
        // hour 1.
        int hour = (totalSeconds / 3600) % 24;
        int minute = (totalSeconds % 3600) / 60;
        int hour12 = hour % 12;
        // Midnight and noon show as 12, not 0.
        if (hour12 == 0) hour12 = 12;
        String period;
        // Worked example: 19560 seconds gives hour 5 and minute 26, which falls in the 清晨 band and
        // formats as "清晨05:26".
        if (hour < 5) { period = "凌晨"; }
        else if (hour < 8) { period = "清晨"; }
        else if (hour < 12) { period = "早上"; }
        else if (hour < 13) { period = "中午"; }
        else if (hour < 17) { period = "下午"; }
        else if (hour < 19) { period = "傍晚"; }
        else { period = "晚上"; }
        // Locale.US keeps ASCII digits whatever the device locale is.
        return period + String.format(Locale.US, "%02d:%02d", hour12, minute);
    }
}
