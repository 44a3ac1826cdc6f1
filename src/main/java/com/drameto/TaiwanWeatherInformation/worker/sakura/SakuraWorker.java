/*
 * Runs as a background Worker that starts location requests and can post a weather notification
 * that stays in place. Each doWork call goes through requestLocationUpdates. That method creates a
 * fresh location client and callback, then issues two calls through the client: a last-location
 * query whose result goes to a TownCallback bound to this worker, and a call that carries a tuned
 * LocationRequest. The worker registers with the event bus when it is constructed and unregisters
 * in onStopped, so TownChangedEvent reaches it only between those two points.
 * showWeatherNotification keeps the built notification in the worker's notification field and
 * shows it only the first time.
 */
package com.drameto.TaiwanWeatherInformation.worker.sakura;

import BriveVo.Drawables;
import BriveVo.EventBusHolder;
import BriveVo.EventSubscriber;
import BriveVo.FusedLocationManager;
import BriveVo.LocationApi;
import BriveVo.LocationCallbackImpl;
import BriveVo.LocationCalls;
import BriveVo.LocationClient;
import BriveVo.LocationPriorityConfig;
import BriveVo.LocationRequestBuilder;
import BriveVo.LocationSettings;
import BriveVo.EewDataManager;
import BriveVo.NotificationHelper;
import BriveVo.TaskDispatcher;
import BriveVo.ThreadSource;
import BriveVo.ThreadSourceHolder;
import BriveVo.TownCallback;
import BriveVo.TownChangedEvent;
import BriveVo.WorkFailureResult;
import BriveVo.WorkResult;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.WorkSource;

import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.android.gms.location.LocationRequest;
import com.drameto.TaiwanWeatherInformation.MainActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class SakuraWorker extends Worker {

    public final Context appContext;
    public FusedLocationManager locationClient;
    public Location lastLocation;
    public LocationCallbackImpl locationCallback;
    /**
     * Null until showWeatherNotification builds it. While it is non-null, later calls neither
     * rebuild nor re-show the notification.
     */
    public NotificationCompat.Builder notification = null;

    public SakuraWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
        appContext = context;
        // Registration failures are swallowed so the worker can still be constructed. It then just
        // receives no TownChangedEvent.
        try {
            EventBusHolder.getDefault().register(this);
        } catch (Error | Exception ignored) {
            // Intentionally ignoring errors/exceptions to prevent crash.
        }
    }

    /**
     * Static helper that works on the given worker's cached builder. The title and the timestamp
     * text are fixed at the first successful build. For example, a second call with a new title
     * leaves the shown notification unchanged.
     */
    public static void showWeatherNotification(SakuraWorker sakuraWorker, Context context, String title) {
        Objects.toString(context);
        try {
            Objects.toString(context);
            Objects.toString(sakuraWorker.notification);
            if (sakuraWorker.notification == null) {
                // --- Build the Intent and PendingIntent for the tap action ---
                // Create an intent to launch MainActivity
                Intent intent = new Intent(context, MainActivity.class);
                // REORDER_TO_FRONT brings an existing MainActivity instance forward instead of
                // stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                int flags = PendingIntent.FLAG_UPDATE_CURRENT;
                // From Android 12 (S) a PendingIntent must declare its mutability, so IMMUTABLE is
                // added there. Older releases keep only UPDATE_CURRENT.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    flags |= PendingIntent.FLAG_IMMUTABLE;
                }

                PendingIntent contentIntent = PendingIntent.getActivity(context, 1999, intent, flags);

                // Now, just build and show the notification
                EewDataManager notificationHelper = new EewDataManager(context, 12);
                sakuraWorker.notification = notificationHelper.buildNotification("NC_HOME_LOCATION_WEATHER_NOW", "天氣狀態列", title, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()), Drawables.ic_weather_transparent, null, 0, true, false, true, 0, contentIntent);
                sakuraWorker.notification.setColorized(true);
                sakuraWorker.notification.setColor(Color.DKGRAY);
                Objects.toString(sakuraWorker.notification);
                notificationHelper.showNotification(sakuraWorker.notification, 1111);
            }
        } catch (Exception e) {
            // Exceptions are printed and not rethrown. If buildNotification itself fails, the
            // field stays null and the next call tries again.
            e.printStackTrace();
        }
    }

    /**
     * Replaces locationClient and locationCallback on every run. It fills in the request before
     * either call is made, because only the second call carries it.
     */
    public final void requestLocationUpdates() {
        Context context = appContext;
        int priorityConfig = LocationPriorityConfig.VALUE;
        ThreadSource threadSource = ThreadSourceHolder.INSTANCE;
        TaskDispatcher dispatcher = TaskDispatcher.DEFAULT;
        LocationApi locationApi = FusedLocationManager.API;
        this.locationClient = new FusedLocationManager(context, locationApi, threadSource, dispatcher);
        this.locationCallback = new LocationCallbackImpl();

        WorkSource workSource = new WorkSource();
        LocationRequest locationRequest = new LocationRequest(102, 3600000L, 600000L, 0L, Long.MAX_VALUE, Long.MAX_VALUE,
                Integer.MAX_VALUE, 0.0F, true, 3600000L, 0, 0, false, workSource, null);
        long fastestInterval = locationRequest.y;
        long interval = locationRequest.x;
        if (fastestInterval == interval / 6L) {
            locationRequest.y = 1666L;
        }
        // Y is compared with x before x is overwritten just below, so the test uses the value the
        // constructor produced.
        if (locationRequest.Y == interval) {
            locationRequest.Y = 10000L;
        }
        // Whatever the two checks above did, x ends as 10000 and y as 5000.
        locationRequest.x = 10000L;
        locationRequest.y = 5000L;
        LocationSettings.validatePriority(100);
        locationRequest.t = 100;

        // Each call sits in its own try block, so a SecurityException from the first one, such as
        // missing location permission, still lets the second be issued.
        try {
            LocationClient locationClient2 = this.locationClient;
            LocationRequestBuilder locationRequestBuilder = new LocationRequestBuilder();
            locationRequestBuilder.autoResolve = true;
            locationRequestBuilder.call = LocationCalls.LAST_LOCATION;
            locationRequestBuilder.methodKey = 2414;
            // The success listener receives this worker, so the result is handled in TownCallback
            // and not here.
            locationClient2.doCall(0, locationRequestBuilder.build())
                    .addOnSuccessListener(new TownCallback(13, this));

        } catch (SecurityException exception) {
            exception.toString();
        }
        try {
            LocationClient locationClient3 = this.locationClient;
            LocationRequestBuilder locationRequestBuilder2 = new LocationRequestBuilder();
            locationRequestBuilder2.autoResolve = true;
            locationRequestBuilder2.call = new NotificationHelper(locationRequest);
            locationRequestBuilder2.methodKey = 2417;
            // No listener is attached to this call, so this class never observes its outcome.
            locationClient3.doCall(1, locationRequestBuilder2.build());

        } catch (SecurityException exception2) {
            exception2.toString();
        }
    }

    @Override
    public final WorkResult doWork() {
        try {
            requestLocationUpdates();
            return WorkResult.success();
        } catch (Error | Exception ignored) {
            return new WorkFailureResult();
        }
    }

    @EventSubscriber(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TownChangedEvent event) {
        Objects.toString(event);
    }

    @Override
    public final void onStopped() {
        super.onStopped();
        // Pairs with the register call in the constructor, so the bus stops delivering events to a
        // worker that has stopped.
        EventBusHolder.getDefault().unregister(this);
    }
}
