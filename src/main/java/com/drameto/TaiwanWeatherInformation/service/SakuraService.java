/*
 * Runs a foreground service that finds the device's location, resolves it to a Taiwan town,
 * fetches that town's current weather and shows it in the ongoing notification with id 1111.
 * onCreate posts a placeholder notification under that id, registers the broadcast receiver and
 * subscribes this instance to EventBus. detectHereLocation stores the fix in AppSetting and posts
 * EventDetectHereLatLng; the town lookup then posts EventDetectHereTownInfoItem, which this
 * service receives itself and passes to loadTownWeatherNowData. Its callback rewrites the
 * notification through showWeatherInformationByTown. Screen-on, manual-town and show/hide events
 * re-enter the same load path, picking the here or manual town from AppSetting.
 */
package com.drameto.TaiwanWeatherInformation.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.core.receiver.MyActionReceiver;
import com.drameto.common.Config;
import com.drameto.common.preferences.AppSetting;
import com.drameto.common.eventbus.EventDetectHereLatLng;
import com.drameto.common.eventbus.EventDetectHereTownInfoItem;
import com.drameto.common.eventbus.EventIsShowWeatherOnNotificationBar;
import com.drameto.common.eventbus.EventPositioningAction;
import com.drameto.common.eventbus.EventUpdateWeatherInfoByManual;
import com.drameto.common.eventbus.Event_RECEIVER_ACTION_SCREEN_ON_OFF;
import com.drameto.common.gis.TaiwanAdministrativeBoundary;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.common.notification.NotificationHelper;
import com.drameto.knylibrary.location.DetectHereLocation;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadTownNowWeatherListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.forecast.town.TownNowItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SakuraService extends Service {
    private static final String logTag = SakuraService.class.getSimpleName();
    private final IBinder binder = new LocalBinder();
    /**
     * Static, so it is shared by every instance; set before a location request starts and cleared
     * in both callbacks, so detectHereLocation returns early while a request is outstanding.
     */
    private static boolean isDetecting = false;
    private Handler tickHandler = null;
    /**
     * Created lazily by startDetectHereLocation on the calling thread's looper; it drives the
     * hourly locationRunnable.
     */
    private Handler locationHandler = null;
    /**
     * Built once in onCreate and reused, so each weather refresh only changes fields and reposts
     * id 1111; while it is null, showWeatherInformationByTown does nothing.
     */
    NotificationCompat.Builder notificationBuilder = null;
    BroadcastReceiver actionReceiver = null;
    // The stored location and notification settings; set in onCreate.
    AppSetting appSetting = null;
    @Override
    public IBinder onBind(Intent intent) {
        // Every binding client receives the same LocalBinder, which hands out this instance
        // directly.
        return binder;
    }
    /**
     * Class used for the client Binder.  Because we know this service always
     * runs in the same process as its clients, we don't need to deal with IPC.
     */
    public class LocalBinder extends Binder {
        public SakuraService getService() {
            // Return this instance so clients can call public methods
            return SakuraService.this;
        }
    }
    @Override
    public void onCreate() {
        super.onCreate();
        appSetting = new AppSetting(this);
        try {
            if(notificationBuilder==null) {
                Intent launchIntent = new Intent(this, MainActivity.class);
                // REORDER_TO_FRONT brings an existing MainActivity forward instead of stacking a
                // new one when the notification is tapped.
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // FLAG_UPDATE_CURRENT keeps one PendingIntent for request code 1999 and refreshes
                // its extras rather than creating another.
                PendingIntent launchPending = PendingIntent.getActivity(this, 1999, launchIntent, PendingIntent.FLAG_UPDATE_CURRENT);

                NotificationCompat.Builder builder = new NotificationHelper(this).
                        createNotificationBuilder("NC_HERE_LOCATION_WEATHER", "天氣狀態列", "等待資料載入中...", "",
                                R.drawable.ic_weather_transparent, null, 0, false, true,
                                false, true, 0, launchPending);
                notificationBuilder = builder;
                notificationBuilder.setColorized(true);
                notificationBuilder.setColor(Color.DKGRAY);
                Notification notification = notificationBuilder.build();
                if (notification != null) {
                    // On Android O and later a service started with startForegroundService must
                    // call startForeground soon after, or the system stops it with an error; the
                    // same id 1111 is later reused by notify.
                    startForeground(1111, notification);
                } else stopSelf();
            }
        }catch (Exception ignored){
        }
        //region 註冊廣播
        try { //註冊廣播接收器
            // Screen on/off broadcasts are only delivered to receivers registered at runtime,
            // which is why this filter is registered here; onDestroy unregisters it.
            IntentFilter actionFilter = new IntentFilter();
            actionFilter.addAction(Intent.ACTION_SCREEN_ON);
            actionFilter.addAction(Intent.ACTION_SCREEN_OFF);
            actionFilter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
            actionReceiver = new MyActionReceiver();
            registerReceiver(actionReceiver, actionFilter);
        }catch(Exception e){
        }
        //endregion 註冊廣播
        try {
            // Registering twice or without @Subscribe methods makes EventBus throw; the catch
            // keeps onCreate from failing in that case.
            EventBus.getDefault().register(this);
        }catch (Throwable ignored){
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId){
        // With validCacheTime 0, the elapsed time since the last fix is never below 0 on a forward
        // clock, so useCache stays true.
        detectHereLocation(this, true, 0);
        // If the process is killed, the system recreates the service and redelivers the last
        // intent, which restarts detection.
        return Service.START_REDELIVER_INTENT;
    }

    @Override
    public void onDestroy() {
        // All cleanup shares one try, so an exception in an earlier step skips the later ones.
        try {
            //取消註冊廣播接收器
            if (actionReceiver != null)unregisterReceiver(actionReceiver);
            // Passing true also removes the foreground notification 1111.
            stopForeground(true);
            EventBus.getDefault().unregister(this);
            if (tickHandler != null)tickHandler.removeCallbacks(tickRunnable);
            if (locationHandler != null)locationHandler.removeCallbacks(locationRunnable);
        }catch (Throwable ignored){
        }
        super.onDestroy();
    }
    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }
    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }
    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }
    /**
     * Reposts itself every 1000 ms and does nothing else.
     */
    Runnable tickRunnable = new Runnable() {
        @Override
        public void run() {
            tickHandler.postDelayed(tickRunnable, 1000);
        }
    };
    /**
     * Fills the shared builder from the town item and reposts it; a null item returns before any
     * change, so the notification keeps its last content.
     */
    public void showWeatherInformationByTown(TownNowItem townNowItem) {
        if (townNowItem == null) {
            return;
        }
        String cityName = townNowItem.getCityName();
        String townName = townNowItem.getTownName();
        if(notificationBuilder!=null) {
            // All numeric getters are formatted with %d; %% prints a literal percent, so PoP 30
            // and RH 80 appear as 30% and 80% on the second line.
            String weatherLine1 = String.format("%d°C   %s   體感:%d°C   %s", townNowItem.getT1(), townNowItem.getWx()
                    , townNowItem.getT2(), townNowItem.getCI());
            String weatherLine2 = String.format("雨:%d%%   濕度:%d%%   %s  %dm/s", townNowItem.getPoP()
                    , townNowItem.getRH(), townNowItem.getWindDirChinese(), townNowItem.getWindSpeed());
            String title = cityName + " " + townName;
            int iconRes = townNowItem.getWeatherIconRes();
            // Decoded again from resources on each update; the small icon and large bitmap both
            // come from the item.
            Bitmap largeIconBitmap = BitmapFactory.decodeResource(getResources(), townNowItem.getBigWeatherIconRes());
            // Replaces the DKGRAY set for the placeholder once real data is shown.
            notificationBuilder.setColor(Color.BLACK);
            notificationBuilder.setContentTitle(weatherLine1);
            notificationBuilder.setContentText(weatherLine2);
            notificationBuilder.setSubText(title);
            notificationBuilder.setSmallIcon(iconRes);
            notificationBuilder.setLargeIcon(largeIconBitmap);
            notificationBuilder.setWhen(System.currentTimeMillis());
            Notification notification = notificationBuilder.build();
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Same id as startForeground, so this replaces the foreground notification instead of
            // adding a second one.
            notificationManager.notify(1111, notification);
        }
    }
    public void startDetectHereLocation(){
        if(locationHandler==null){
            locationHandler = new Handler();
        }
        // Removing first keeps repeated calls from stacking runnables; the first run comes after
        // 100 ms, then hourly.
        locationHandler.removeCallbacks(locationRunnable);
        locationHandler.postDelayed(locationRunnable, 100);
    }
    public void stopDetectHereLocation(){
        if (locationHandler !=null){
            locationHandler.removeCallbacks(locationRunnable);
        }
    }
    Runnable locationRunnable = new Runnable() {
        @Override
        public void run() {
            //呼叫更新
            detectHereLocation(SakuraService.this, true, 0);
            // 1000*3600 = 3,600,000 ms, so detection repeats once an hour until
            // stopDetectHereLocation or onDestroy removes it.
            locationHandler.postDelayed(locationRunnable, 1000*3600);
        }
    };
    public void detectHereLocation(final Context context, boolean useCache, long validCacheTime) {
        if (isDetecting) return;
        // If the last fix is newer than validCacheTime, useCache becomes false: a fix 10 minutes
        // old with a one-hour window gives 600000 < 3600000.
        if(useCache && (System.currentTimeMillis() - appSetting.getGetLocationLastTime()) < validCacheTime){
            useCache = false;
        }
        // Announces a positioning attempt; the matching End is posted from onLocation.
        EventBus.getDefault().post(new EventPositioningAction(EventPositioningAction.Action.Begin));
        isDetecting = true;
        new DetectHereLocation(context).getHereLocation(useCache, new DetectHereLocation.OnLocationListener() {
            @Override
            public void onLocation(Location location) {
                // Cleared before anything else so a later call can start a new request even if the
                // steps below throw.
                isDetecting = false;
                EventBus.getDefault().post(new EventPositioningAction(EventPositioningAction.Action.End));
                if (location == null) {
                    // A null fix zeroes the here coordinates and tells subscribers no town is
                    // known.
                    clearHereLocation();
                    return;
                }
                final double latitude = location.getLatitude();
                final double longitude = location.getLongitude();
                //將here location存在常數裡面
                appSetting.setGetLocationLastTime(System.currentTimeMillis());
                appSetting.setHereLatitude(latitude);
                appSetting.setHereLongitude(longitude);
                // The last coordinates are kept when clearHereLocation later zeroes only the here
                // values.
                appSetting.setLastLatitude(latitude);
                appSetting.setLastLongitude(longitude);
                //將定位結果丟到eventBus上
                EventBus.getDefault().post(new EventDetectHereLatLng(latitude, longitude));
                //利用另外一種定位方式抓取town資料
                TaiwanAdministrativeBoundary.getTownInfoItem(context, latitude, longitude, new TaiwanAdministrativeBoundary.OnTownInfoItemListener() {
                    @Override
                    public void onTownInfoItem(TownInfo townInfoItem) {
                        //將定位結果丟到eventBus上
                        EventBus.getDefault().post(new EventDetectHereTownInfoItem(townInfoItem));
                    }

                    @Override
                    public void onFail() {
                        // A null item does not overwrite the stored here town in the subscriber
                        // below.
                        EventBus.getDefault().post(new EventDetectHereTownInfoItem(null));
                    }
                });
            }
            @Override
            public void onFail() {
                isDetecting = false;
                clearHereLocation();
            }
        });
    }
    /**
     * Returns false for a missing item or townId, or when the client reports it is loading; true
     * means only that a request was issued, with the result arriving in onData.
     */
    public boolean loadTownWeatherNowData(final TownInfo townInfoItem) {
        if (townInfoItem == null || townInfoItem.townId == null) return false;
        String townId = townInfoItem.townId;
        final WeatherApiClient weatherApiClient = new WeatherApiClient(this,
                Config.API_HOST, "YOUR_APP_ID", "YOUR_APP_HASH",
                CacheTime.EXPIRE_TOWN_NOW_WEATHER, false);
        if (weatherApiClient.isLoading()) return false;
        // onFailed leaves the notification as it was.
        weatherApiClient.loadTownNowWeather(townId, new LoadTownNowWeatherListener() {
            @Override
            public void onFailed() {
            }
            @Override
            public void onData(TownNowItem townNowItem) {
                // The setting is checked again when data arrives, so hiding the weather between
                // request and reply prevents the update.
                if (appSetting.isShowWeatherInfoOnNotificationBar()) {
                    showWeatherInformationByTown(townNowItem);
                }
            }
        });
        return true;
    }
    /**
     * MAIN thread mode runs these handlers on the main thread, where the AppSetting and
     * notification updates happen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventIsShowWeatherOnNotificationBar event) {
        if (event == null) return;
        if (event.isShow()) {
            TownInfo item = appSetting.isShowHereLocation() ? appSetting.getHereTownInfoItem() : appSetting.getManualTownInfoItem();
            loadTownWeatherNowData(item);
        } else removeWeatherNotification(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventDetectHereTownInfoItem event) {
        if (event == null) {
            showWeatherInformationByTown(null);
            return;
        }
        TownInfo item = event.getTownInfoItem();
        if (item != null) {
            appSetting.setHereTownInfoItem(item);
        }
        // With here location chosen and a null item, loadTownWeatherNowData returns false at once
        // and the notification is unchanged.
        if (appSetting.isShowWeatherInfoOnNotificationBar())
            loadTownWeatherNowData(appSetting.isShowHereLocation() ? item : appSetting.getManualTownInfoItem());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventUpdateWeatherInfoByManual event) {
        if (event == null) return;
        TownInfo item = event.getTownInfoItem();
        if (appSetting.isShowWeatherInfoOnNotificationBar())
            loadTownWeatherNowData(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event_RECEIVER_ACTION_SCREEN_ON_OFF event) {
        if (event == null) return;
        // Only screen-on refreshes the weather; screen-off events are ignored.
        if (event.isScreenOn()) {
            if(appSetting.isShowWeatherInfoOnNotificationBar()){
                TownInfo item = appSetting.isShowHereLocation() ?
                        appSetting.getHereTownInfoItem() : appSetting.getManualTownInfoItem();
                        loadTownWeatherNowData(item);

            }
        }
    }
    public void removeWeatherNotification(Context context) {
    }
    /**
     * Zeroes only the here coordinates and posts (0, 0) plus a null town; the last coordinates and
     * the stored here town stay as they were.
     */
    void clearHereLocation() {
        appSetting.setHereLatitude(0);
        appSetting.setHereLongitude(0);
        EventBus.getDefault().post(new EventDetectHereLatLng(0, 0));
        EventBus.getDefault().post(new EventDetectHereTownInfoItem(null));
    }
}
