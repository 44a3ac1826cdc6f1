/*
 * Runnable that builds and posts the ongoing status-bar weather notification from a TownNowItem at
 * step 0, and at any other step re-queues itself as step 0 on the secondary executor. The post
 * fills a compact and an expanded custom layout, turns wind direction into an image level and
 * shows a data time taken from ForecastManager's fetch cache. It then posts with a fixed id only
 * when the app may show notifications.
 */
package BriveVo;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.common.model.forecast.town.TownNowItem;
import com.drameto.TaiwanWeatherInformation.notification.NotificationDeleteReceiver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 天氣通知 Runnable
 * step: 0=建立並發送通知, 其他=排程發送
 */
public final class WeatherNotificationTask implements Runnable {
    public final TownNowItem townNow;
    public final Context context;
    public final int step;
    public final StatusLabel location;

    public WeatherNotificationTask(Context context, TownNowItem townNow, StatusLabel location, int step) {
        this.step = step;
        this.context = context;
        this.townNow = townNow;
        this.location = location;
    }

    @Override
    public void run() {
        switch (step) {
            case 0:
                postNotification();
                break;
            default:
                schedulePost();
        }
    }

    private void schedulePost() {

        WeatherNotificationTask WeatherNotificationTask = new WeatherNotificationTask(this.context, this.townNow, this.location, 0);
        AppUtil.runOnSecondaryExecutor(WeatherNotificationTask, "WeatherNotificationBuilder.postWeatherNotification");
    }

    private void postNotification() {
        // 狀態列顯示天氣
        if (this.townNow == null || !EewHistoryRepository.getInstance().isPerformanceEnabled()) {
            return;
        }

        Objects.toString(this.context);
        Objects.toString(this.townNow);
        Objects.toString(this.location);
        // The compact layout carries the icon, temperature, rain chance and town; the expanded one
        // repeats these with the full location and adds the details below.
        RemoteViews RemoteViews = new RemoteViews(this.context.getPackageName(), SduiLayoutIds.notification_weather_information);
        RemoteViews RemoteViews2 = new RemoteViews(this.context.getPackageName(), SduiLayoutIds.notification_weather_information_big);
        Calendar.getInstance().get(11);
        RemoteViews.setImageViewResource(RId.weather_icon, this.townNow.getBigWeatherIconRes(this.context));
        RemoteViews.setTextViewText(RId.temperature, this.townNow.getT1_String());
        Integer pop = this.townNow.getPoP();
        // A null rain chance shows "-"; for example 30 shows "30%".
        String popText = pop == null ? "-" : String.format("%d%%", pop);
        RemoteViews.setTextViewText(RId.precipitation_text, popText);
        RemoteViews.setTextViewText(RId.location_name, this.townNow.getTownName());
        String fullLocation = this.townNow.getCityName() + " " + this.townNow.getTownName();
        RemoteViews2.setTextViewText(RId.location_full, fullLocation);
        // The age line is shown only when the label and its text are present; otherwise it is set
        // GONE so it takes no space.
        String ageText = this.location == null ? null : this.location.ageText;
        if (ageText != null && !ageText.isEmpty()) {
            RemoteViews2.setTextViewText(RId.location_age, ageText);
            RemoteViews2.setViewVisibility(RId.location_age, View.VISIBLE);
        } else {
            RemoteViews2.setViewVisibility(RId.location_age, View.GONE);
        }

        RemoteViews2.setImageViewResource(RId.weather_icon_large, this.townNow.getBigWeatherIconRes(this.context));
        RemoteViews2.setTextViewText(RId.temperature_large, this.townNow.getT1_String());
        String feelsLike = this.townNow.getT2_String() + "°";
        RemoteViews2.setTextViewText(RId.feels_like_detail, feelsLike);
        String wx = this.townNow.getWx();
        String ci = this.townNow.getCI();
        // Whitespace-only values count as missing. Both present are trimmed and joined with a
        // separator between single spaces, one present is shown alone, and neither gives an empty
        // string.
        boolean hasWx = wx != null && !wx.trim().isEmpty();
        boolean hasCi = ci != null && !ci.trim().isEmpty();
        String description;
        if (hasWx && hasCi) {
            description = wx.trim() + " " + "\u00b7" + " " + ci.trim();
        } else if (hasWx) {
            description = wx.trim();
        } else if (hasCi) {
            description = ci.trim();
        } else {
            description = "";
        }

        RemoteViews2.setTextViewText(RId.weather_description, description);
        popText = pop == null ? "-" : String.format("%d%%", pop);
        RemoteViews2.setTextViewText(RId.precipitation_value, popText);
        String humidity = this.townNow.getRHString() + "%";
        RemoteViews2.setTextViewText(RId.humidity_value, humidity);
        String windSpeed = this.townNow.getWindSpeedString() + " m/s";
        RemoteViews2.setTextViewText(RId.wind_speed_value, windSpeed);

        // 風向角度：先解析數值，失敗時依中文風向換算，無法判斷時為 -1
        float direction = -1.0F;
        boolean parsed = false;
        String windDir = this.townNow.getWindDir();
        String windDirChinese = this.townNow.getWindDirChinese();
        if (windDir != null && !windDir.isEmpty()) {
            try {
                // A numeric direction in degrees wins, and a failed parse falls through to the
                // name lookup.
                direction = Float.parseFloat(windDir);
                parsed = true;
            } catch (NumberFormatException e) {
            }
        }

        if (!parsed && windDirChinese != null && !windDirChinese.isEmpty() && !windDirChinese.isEmpty()) {
            // One escaped character is removed and the rest trimmed before matching; compound
            // names are accepted in both traditional and simplified spellings, and an unknown name
            // leaves the direction at -1.
            String name = windDirChinese.replace("\u98a8", "").trim();
            switch (name) {
                case "北":
                    direction = 0.0F;
                    break;
                case "東北":
                case "东北":
                    direction = 45.0F;
                    break;
                case "東":
                case "东":
                    direction = 90.0F;
                    break;
                case "東南":
                case "东南":
                    direction = 135.0F;
                    break;
                case "南":
                    direction = 180.0F;
                    break;
                case "西南":
                    direction = 225.0F;
                    break;
                case "西":
                    direction = 270.0F;
                    break;
                case "西北":
                    direction = 315.0F;
                    break;
                case "北北東":
                case "北北东":
                    direction = 22.5F;
                    break;
                case "東北東":
                case "东北东":
                    direction = 67.5F;
                    break;
                case "東南東":
                case "东南东":
                    direction = 112.5F;
                    break;
                case "南南東":
                case "南南东":
                    direction = 157.5F;
                    break;
                case "南南西":
                    direction = 202.5F;
                    break;
                case "西南西":
                    direction = 247.5F;
                    break;
                case "西北西":
                    direction = 292.5F;
                    break;
                case "北北西":
                    direction = 337.5F;
                    break;
                default:
                    break;
            }
        }

        // Negative values, whether the -1 default or a parsed negative number, skip the call, so
        // the icon keeps its layout default. The level maps 0–360 degrees onto 0–10000: 45 gives
        // 1250, 337.5 gives 9375, and 360 wraps to 0.
        if (direction >= 0.0F) {
            int level = Math.round(direction % 360.0F / 360.0F * 10000.0F);
            RemoteViews2.setInt(RId.wind_direction_icon, "setImageLevel", level);
        }

        String sunrise = this.townNow.getSunriseFormatString();
        // A missing or empty time shows "--:--"; sunset below is handled the same way.
        if (sunrise == null || sunrise.isEmpty()) {
            sunrise = "--:--";
        }

        RemoteViews2.setTextViewText(RId.sunrise_value, sunrise);
        String sunset = this.townNow.getSunsetFormatString();
        if (sunset == null || sunset.isEmpty()) {
            sunset = "--:--";
        }

        RemoteViews2.setTextViewText(RId.sunset_value, sunset);
        ForecastManager forecastManager = ForecastManager.getInstance(this.context);
        String townId = this.townNow.getTownId();
        // The cache key combines kind 1 with the town id; a missing entry, or a stored time of 0
        // or less, falls back to the current time, so the label never shows the epoch.
        String cacheKey = ForecastManager.cacheKey(1, townId);
        long fetchTime = 0L;
        Long lastFetch = (Long) ((ConcurrentHashMap) forecastManager.lastFetchTimes).get(cacheKey);
        if (lastFetch != null) {
            fetchTime = lastFetch.longValue();
        }

        if (fetchTime <= 0L) {
            fetchTime = System.currentTimeMillis();
        }

        // The time is formatted as HH:mm in the device's default time zone.
        String updateTime = "資料時間 " + (new SimpleDateFormat("HH:mm")).format(new Date(fetchTime));
        RemoteViews2.setTextViewText(RId.update_time, updateTime);

        // Posts go to the "kny_weather_ongoing_v1" channel; on Android 8.0 and later a
        // notification for a channel that does not exist is not shown.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "kny_weather_ongoing_v1");
        builder.setCustomContentView(RemoteViews);
        builder.setCustomBigContentView(RemoteViews2);
        builder.setCategory("service");
        builder.setPriority(0);
        NotificationCompat.DecoratedCustomViewStyle style = new NotificationCompat.DecoratedCustomViewStyle();
        builder.setStyle(style);
        // Ongoing: the user cannot swipe it away (FLAG_ONGOING_EVENT).
        builder.setOngoing(true);
        builder.setShowWhen(false);
        builder.setSound(null);
        builder.setVibrate(null);
        // Public on the lock screen only when lock-screen weather is on, else secret.
        builder.setVisibility(EewDataManager.resolveChannelPriority("kny_weather_ongoing_v1"));

        int flags;
        // The flag set depends on the SDK level, and the same flags are used for the tap and
        // delete PendingIntents.
        if (Build.VERSION.SDK_INT >= 31) {
            flags = 201326592;
        } else {
            flags = 134217728;
        }

        // The tap opens MainActivity with request code 1999, and the extra marks the status-bar
        // weather notification as the source.
        Intent intent = (new Intent(this.context, MainActivity.class)).setFlags(131072);
        intent.putExtra("kny_notification_type", "weather_status_bar");
        builder.setContentIntent(PendingIntent.getActivity(this.context, 1999, intent, flags));
        PendingIntent deleteIntent = null;

        try {
            // The delete broadcast uses request code 1001; if building it throws, the notification
            // is still posted, only without a delete intent.
            Intent deleteBroadcast = new Intent(this.context, NotificationDeleteReceiver.class);
            deleteBroadcast.setAction("com.drameto.TaiwanWeatherInformation.WEATHER_NOTIFICATION_DELETED");
            deleteIntent = PendingIntent.getBroadcast(this.context, 1001, deleteBroadcast, flags);
        } catch (Exception e) {
        }

        if (deleteIntent != null) {
            builder.setDeleteIntent(deleteIntent);
        }

        // The transparent icon is set first, so it stays if the town's icon lookup throws.
        builder.setSmallIcon(Drawables.ic_weather_transparent);

        try {
            builder.setSmallIcon(this.townNow.getWeatherIconRes(this.context));
        } catch (Exception e) {
        }

        // Title and text are placeholders; the custom layouts carry the real content.
        builder.setContentTitle("-");
        builder.setContentText("-");

        Notification notification;
        if ((notification = builder.build()) != null) {
            NotificationManagerCompat managerWrapper = NotificationManagerCompat.from(this.context);
            // Posting happens only when app notifications are enabled; the channel check's result
            // is ignored, and a SecurityException from notify is swallowed so the task ends
            // quietly.
            if (managerWrapper.areNotificationsEnabled()) {
                NewsFilter.checkChannel(this.context);

                try {
                    // 1111 is the weather notification's id; pushes never use it.
                    managerWrapper.notify(1111, notification);
                } catch (SecurityException e) {
                }
            }
        }
    }
}
