/*
 * WorkManager worker that keeps a foreground weather notification for one town. The constructor
 * subscribes it to the event bus and registers a MyActionReceiver for screen, locale,
 * location-provider and Wi-Fi connection broadcasts; onStopped undoes both. doWork picks the saved
 * notification town when current location is off, the last located town when fused location is
 * off, or else starts fused location updates on a dedicated HandlerThread. fetchTownWeather sends
 * a town-now request whose reply goes to a TownCallback holding this worker, and
 * showWeatherNotification posts a TownNowItem as the notification.
 */
package com.drameto.TaiwanWeatherInformation.worker;

import BriveVo.AppPrefs;
import BriveVo.AppConfig;
import BriveVo.LocationUpdateCallback;
import BriveVo.WorkerForegroundInfo;
import BriveVo.LocationPriorityConfig;
import BriveVo.EventBusHolder;
import BriveVo.Subscribe;
import BriveVo.GoogleMapHandle;
import BriveVo.TownChangedEvent;
import BriveVo.WeatherNotificationBuilder;
import BriveVo.LocationSettings;
import BriveVo.EarthquakeApiRequest;
import BriveVo.TownCallback;
import BriveVo.FusedLocationManager;
import BriveVo.TaskDispatcher;
import BriveVo.WorkResult;
import BriveVo.ThreadSource;
import BriveVo.ThreadSourceHolder;
import BriveVo.wa;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.IntentFilter;
import android.os.HandlerThread;
import android.os.WorkSource;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.location.LocationRequest;
import com.drameto.TaiwanWeatherInformation.receiver.MyActionReceiver;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.weatherapiclient.model.forecast.town.TownNowItem;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class WeatherNotificationWorker extends Worker {
    /**
     * Kept so that the same context registers and later unregisters the receiver.
     */
    public final Context context;
    /**
     * Stays null if the receiver could not be created, in which case onStopped skips
     * unregistering.
     */
    public MyActionReceiver actionReceiver = null;
    /**
     * Both are set only on the fused-location path of doWork.
     */
    public HandlerThread locationThread;
    public FusedLocationManager locationClient;

    public WeatherNotificationWorker(Context context2, WorkerParameters workerParameters) {
        super(context2, workerParameters);
        this.context = context2;
        // Each worker instance subscribes on construction; a failure is swallowed and leaves the
        // worker without TownChangedEvent delivery.
        try {
            EventBusHolder.getDefault().register(this);
        } catch (Error | Exception e) {
        }
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            intentFilter.addAction("android.intent.action.LOCALE_CHANGED");
            intentFilter.addAction("android.location.PROVIDERS_CHANGED");
            intentFilter.addAction("android.net.wifi.supplicant.CONNECTION_CHANGE");
            MyActionReceiver myActionReceiver = new MyActionReceiver();
            this.actionReceiver = myActionReceiver;
            this.context.registerReceiver(myActionReceiver, intentFilter);
        } catch (Error | Exception e2) {
        }
    }

    public final void showWeatherNotification(TownNowItem weatherForNotification) {
        Context context2 = this.context;
        Objects.toString(weatherForNotification);
        if (weatherForNotification != null) {
            weatherForNotification.getTownName();
            try {
                Notification notification = WeatherNotificationBuilder.buildNotification(context2, weatherForNotification);
                if (notification != null) {
                    // The same id 1111 is used for the foreground info and for notify, so both
                    // refer to one notification; a null item or null notification posts nothing,
                    // and any exception is only printed.
                    setForegroundAsync(new WorkerForegroundInfo(1111, notification, 8));
                    ((NotificationManager) context2.getSystemService("notification")).notify(1111, notification);
                }
            } catch (Exception e) {
                e.getMessage();
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs off the main thread under the BACKGROUND mode; events without a town, or arriving while
     * the weather-notification preference is off, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(TownChangedEvent event) {
        Objects.toString(event);
        if (event != null) {
            TownInfo townInfo = event.townInfo;
            if (townInfo != null && AppPrefs.isWeatherNotificationEnabled()) {
                fetchTownWeather(townInfo);
            }
        }
    }

    /**
     * The argument must be non-null since townId is read directly; a null townId sends nothing,
     * and a request whose busy flag is already set is skipped.
     */
    public final void fetchTownWeather(TownInfo townInfoItem) {
        Objects.toString(townInfoItem);
        String townId = townInfoItem.townId;
        if (townId != null) {
            boolean useFusedLocation = AppConfig.useFusedLocation;
            EarthquakeApiRequest earthquakeApiRequest = new EarthquakeApiRequest(this.context, "http://weather-cdn1.example/");
            if (!earthquakeApiRequest.busy) {
                earthquakeApiRequest.requestTownNow(townId, new TownCallback(22, this));
            }
        }
    }

    @Override
    public final WorkResult doWork() {
        if (AppPrefs.isUseCurrentLocation()) {
            if (AppConfig.useFusedLocation) {
                Context context2 = this.context;
                // Location updates start only when wa.h returns 0 for the fine or the coarse
                // location permission; otherwise nothing is fetched.
                if (wa.h(context2, "android.permission.ACCESS_FINE_LOCATION") == 0 || wa.h(context2, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                    int priority = LocationPriorityConfig.priority;
                    ThreadSource options = ThreadSourceHolder.DEFAULT;
                    TaskDispatcher settings = TaskDispatcher.DEFAULT;
                    GoogleMapHandle api = FusedLocationManager.API;
                    this.locationClient = new FusedLocationManager(context2, api, options, settings);
                    LocationSettings.validatePriority(102);
                    // Always 10000 ms, since the constant is positive.
                    long maxWaitTime = Math.max(0L, 10000L);
                    WorkSource workSource = new WorkSource(null);
                    // Balanced-power request, 10 s interval, 1000 m minimum displacement
                    LocationRequest request = new LocationRequest(102, 10000L, 10000L, maxWaitTime, Long.MAX_VALUE,
                            Long.MAX_VALUE, Integer.MAX_VALUE, 1000.0F, false, 10000L, 0, 0, false, workSource, null);
                    LocationUpdateCallback locationUpdateCallback = new LocationUpdateCallback(1, this);
                    // The thread must be started before getLooper, which returns null for an
                    // unstarted thread; location callbacks then run on it.
                    this.locationThread = new HandlerThread("LocationThread");
                    this.locationThread.start();
                    this.locationClient.requestLocationUpdates(request, locationUpdateCallback, this.locationThread.getLooper());
                }
            } else {
                TownInfo lastLocatedTown = AppPrefs.getLastLocatedTown();
                if (lastLocatedTown != null) {
                    fetchTownWeather(lastLocatedTown);
                }
            }
        } else {
            TownInfo notificationTown = AppPrefs.getNotificationTown();
            Objects.toString(notificationTown);
            if (notificationTown != null) {
                fetchTownWeather(notificationTown);
            }
        }
        // Success is reported at once, even while location updates or the town request are still
        // pending.
        return WorkResult.success();
    }

    @Override
    public final void onStopped() {
        // Each unregister has its own try, so a failure in one, such as a receiver that was never
        // registered, does not skip the other.
        try {
            if (this.actionReceiver != null) {
                this.context.unregisterReceiver(this.actionReceiver);
            }
        } catch (Error | Exception e) {
        }
        try {
            EventBusHolder.getDefault().unregister(this);
        } catch (Exception e2) {
        }
        super.onStopped();
    }
}
