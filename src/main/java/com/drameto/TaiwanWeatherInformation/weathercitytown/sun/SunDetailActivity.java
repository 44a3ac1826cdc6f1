/*
 * Shows sun times for the coordinates passed in the launching intent, and finishes at once if
 * either coordinate is missing. onCreate configures the SunPathView and computes today's range
 * with Refreshable.createDateRange. It fills the first-light, sunrise, sunset, last-light and
 * day-length texts from that range. Then it picks the next event by comparing the current time
 * with sunrise and sunset, using the next day's range after sunset. Last, it queues a TaskRunnable
 * with the current year and the month count on a single worker thread. onDestroy clears everything
 * pending on the main-thread handler.
 */
package com.drameto.TaiwanWeatherInformation.weathercitytown.sun;

import BriveVo.AdBannerLoader;
import BriveVo.TimeFormatter;
import BriveVo.AdUnitIds;
import BriveVo.TaskRunnable;
import BriveVo.BaseActivity2;
import BriveVo.Refreshable;
import BriveVo.PriorityThreadFactory;
import BriveVo.ResourceDrawables;
import BriveVo.ResourceIds3;
import BriveVo.LayoutIds;
import BriveVo.EventHandle;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SunDetailActivity extends BaseActivity2 {

    private static final int MONTH_COUNT = 12;

    /**
     * One thread shared by all instances of this activity, so their yearly tasks run one at a
     * time.
     */
    public static final ExecutorService workerExecutor =
        Executors.newSingleThreadExecutor(new PriorityThreadFactory(5));

    public final Handler handler = new Handler(Looper.getMainLooper());

    public TextView firstLightView;
    public TextView sunriseView;
    public TextView sunsetView;
    public TextView lastLightView;
    public TextView daylightView;

    public TextView longestDayView;
    public TextView shortestDayView;
    public LinearLayout monthList;

    public ImageView eventIcon;
    public TextView eventLabel;
    public TextView eventTime;
    public TextView otherEventView;

    public double latitude;
    public double longitude;

    @Override
    public final String getScreenName() {
        return "sun";
    }

    @Override
    public final int getBottomPaddingViewId() {
        return ResourceIds3.sun_page;
    }

    @Override
    public final int getAppBarLayoutId() {
        return ResourceIds3.sun_toolbar_appbar;
    }

    /**
     * 格式化日期的標籤字串。
     */
    public static String formatDateLabel(String prefix, Date date, long durationMillis) {
        // A null date yields just the prefix followed by a dash.
        if (date == null) {
            return prefix.concat("—");
        }
        Calendar calendar = Calendar.getInstance(TimeFormatter.TAIWAN_TIME_ZONE);
        calendar.setTime(date);
        // Calendar months are zero-based, hence the +1. A date of 21 June in Taiwan time gives the
        // prefix, then "6月21日", then the formatted duration.
        return String.format(Locale.TAIWAN, "%s%d月%d日 %s",
                prefix,
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH),
                TimeFormatter.formatDurationMillis(durationMillis));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_sun_detail);
        new AdBannerLoader(this).loadAd("YOUR_PLACEMENT_ID_1", AdUnitIds.DEFAULT_BANNER);
        // enabled is set before register, so the handle is registered already enabled.
        EventHandle eventHandle = EventHandle.of("YOUR_PLACEMENT_ID_2");
        eventHandle.enabled = true;
        eventHandle.register(this);

        // NaN defaults make a missing extra detectable. The activity finishes and returns before
        // looking up any view.
        latitude = getIntent().getDoubleExtra("latitude", Double.NaN);
        longitude = getIntent().getDoubleExtra("longitude", Double.NaN);
        if (Double.isNaN(latitude) || Double.isNaN(longitude)) {
            finish();
            return;
        }

        Toolbar toolbar = findViewById(ResourceIds3.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("日出日落");
        }

        eventIcon = findViewById(ResourceIds3.sun_event_icon);
        eventLabel = findViewById(ResourceIds3.sun_event_label);
        eventTime = findViewById(ResourceIds3.sun_event_time);
        otherEventView = findViewById(ResourceIds3.sun_other_event);
        firstLightView = findViewById(ResourceIds3.sun_first_light);
        sunriseView = findViewById(ResourceIds3.sun_rise);
        sunsetView = findViewById(ResourceIds3.sun_set);
        lastLightView = findViewById(ResourceIds3.sun_last_light);
        daylightView = findViewById(ResourceIds3.sun_daylight);
        longestDayView = findViewById(ResourceIds3.sun_longest_day);
        shortestDayView = findViewById(ResourceIds3.sun_shortest_day);
        monthList = findViewById(ResourceIds3.sun_month_list);

        SunPathView sunPathView = findViewById(ResourceIds3.sun_path);
        sunPathView.setLabelsVisible(false);
        // Clamping the constant 7 to 0..24 leaves 7 hours on both sides of the path.
        sunPathView.hoursBeforeSunrise = Math.max(0.0F, Math.min(24.0F, 7.0F));
        sunPathView.hoursAfterSunset = Math.max(0.0F, Math.min(24.0F, 7.0F));
        // Geometry is rebuilt here only if the view already has a measured size.
        if (sunPathView.viewWidth > 0 && sunPathView.viewHeight > 0) {
            sunPathView.updatePathGeometry();
            sunPathView.updateProgress();
            sunPathView.invalidate();
        }
        // The coordinates must be set before updateTimesFromLocation, which runs before
        // scheduleUpdates starts periodic refreshes.
        sunPathView.latitude = latitude;
        sunPathView.longitude = longitude;
        sunPathView.locationEnabled = true;
        sunPathView.updateTimesFromLocation();
        sunPathView.invalidate();
        sunPathView.scheduleUpdates();

        Date now = new Date();
        Refreshable details = Refreshable.createDateRange(latitude, longitude, now, TimeFormatter.TAIWAN_TIME_ZONE);
        // In this range, loader holds sunset and view holds sunrise. context and sheet, read
        // below, feed the first-light and last-light texts.
        Date sunset = (Date) details.loader;
        Date sunrise = (Date) details.view;

        firstLightView.setText(TimeFormatter.formatTime((Date) details.context));
        sunriseView.setText(TimeFormatter.formatTime(sunrise));
        sunsetView.setText(TimeFormatter.formatTime(sunset));
        lastLightView.setText(TimeFormatter.formatTime((Date) details.sheet));

        long dayLength = 0L;
        if (sunrise != null && sunset != null) {
            dayLength = sunset.getTime() - sunrise.getTime();
        }
        // A missing time or a sunset before sunrise shows a zero day length instead of a negative
        // one.
        if (dayLength < 0L) {
            dayLength = 0L;
        }
        daylightView.setText(TimeFormatter.formatDurationMillis(dayLength));

        // Logic to determine next event
        String nextEventLabel = "日出";
        Refreshable relevantDetails = details;

        // With either time missing, a dash placeholder is shown and the event icon is left
        // unchanged.
        if (sunrise == null || sunset == null) {
             eventLabel.setText("日出");
             eventTime.setText("—");
             otherEventView.setText("");
        } else {
             // If now is before sunrise, next is sunrise (today)
             // If now is between sunrise and sunset, next is sunset (today)
             // If now is after sunset, next is sunrise (tomorrow)
             
             if (now.before(sunrise)) {
                 // Before sunrise
                 nextEventLabel = "日出";
                 relevantDetails = details;
                 
                 eventIcon.setImageResource(ResourceDrawables.ic_sunrise_24dp);
                 eventLabel.setText(nextEventLabel);
                 eventTime.setText(TimeFormatter.formatTime((Date) relevantDetails.view));
                 otherEventView.setText("日落：".concat(TimeFormatter.formatTime((Date) relevantDetails.loader)));
             } else if (now.before(sunset)) {
                 // Between sunrise and sunset
                 nextEventLabel = "日落";
                 relevantDetails = details;

                 eventIcon.setImageResource(ResourceDrawables.ic_sunset_24dp);
                 eventLabel.setText(nextEventLabel);
                 eventTime.setText(TimeFormatter.formatTime((Date) relevantDetails.loader));
                 otherEventView.setText("日出：".concat(TimeFormatter.formatTime((Date) relevantDetails.view)));
             } else {
                 // After sunset
                 // Calculate tomorrow's details
                 Date tomorrow = new Date(now.getTime() + 24 * 60 * 60 * 1000L);
                 Refreshable tomorrowDetails = Refreshable.createDateRange(latitude, longitude, tomorrow, TimeFormatter.TAIWAN_TIME_ZONE);
                 
                 nextEventLabel = "明天日出";
                 relevantDetails = tomorrowDetails;
                 
                 eventIcon.setImageResource(ResourceDrawables.ic_sunrise_24dp);
                 eventLabel.setText(nextEventLabel);
                 eventTime.setText(TimeFormatter.formatTime((Date) relevantDetails.view));
                 otherEventView.setText("日落：".concat(TimeFormatter.formatTime((Date) relevantDetails.loader)));
             }
        }

        Calendar calendar = Calendar.getInstance(TimeFormatter.TAIWAN_TIME_ZONE);
        // The year is read in Taiwan time, so it matches the zone used for every displayed date.
        int year = calendar.get(Calendar.YEAR);
        workerExecutor.execute(new TaskRunnable(this, year, MONTH_COUNT));
    }

    @Override
    public final boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar's up arrow is recorded as a navigation event and handled by navigateBack.
        // The event is consumed.
        if (item.getItemId() == android.R.id.home) {
            recordNavigation("toolbar");
            navigateBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onDestroy() {
        // All callbacks and messages on the handler are removed before super.onDestroy, so nothing
        // already posted runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
