/*
 * Gets one location fix, from a WorkManager job or a direct static call, and shares the result
 * through saved settings and bus events. detectHereLocation sets a static busy flag, posts a Begin
 * event and asks DetectHereLocation for a position. Both listener callbacks clear the flag and
 * post End. A fix is saved with a timestamp and resolved to a township, and the township or null
 * is posted; a null or failed fix goes to clearHereLocation.
 */
package com.drameto.TaiwanWeatherInformation.worker;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.drameto.common.preferences.AppSetting;
import com.drameto.common.eventbus.EventDetectHereLatLng;
import com.drameto.common.eventbus.EventDetectHereTownInfoItem;
import com.drameto.common.eventbus.EventPositioningAction;
import com.drameto.common.gis.TaiwanAdministrativeBoundary;
import com.drameto.TaiwanWeatherInformation.common.model.TownInfo;
import com.drameto.knylibrary.location.DetectHereLocation;

import org.greenrobot.eventbus.EventBus;

public class DetectLocationWorker extends Worker {

    private static final String logTag = DetectLocationWorker.class.getSimpleName();

    /**
     * Shared by every caller in the process: set before the request and cleared in both callbacks,
     * so a call made while a request is outstanding returns at once and posts no events.
     */
    private static boolean locating = false;
    private static final String workerName = DetectLocationWorker.class.getSimpleName();

    public static String getWrokerName(){
        return workerName;
    }

    public DetectLocationWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        // Drift 0 keeps the cache allowed, because now minus the saved time is below 0 only if the
        // clock moved back. Success is returned at once, and the lookup finishes later in the
        // callbacks.
        detectHereLocation(getApplicationContext(), true, 0);
        return Result.success();
    }

    public static void detectHereLocation(final Context context, boolean useCache, long drift) {

        if (locating) {
            return;
        }
        final AppSetting appSetting = new AppSetting(context);
        if (useCache) {
            long lastTime = appSetting.getGetLocationLastTime();
            long now = System.currentTimeMillis();
            // A cached position is refused when the last saved fix is newer than drift ms; e.g.
            // with drift 60000 and a fix saved 20000 ms ago, 20000 < 60000, so a fresh fix is
            // requested.
            if (now - lastTime < drift) {
                useCache = false;
            }
        }
        EventBus.getDefault().post(new EventPositioningAction(EventPositioningAction.Action.Begin));
        locating = true;
        new DetectHereLocation(context).getHereLocation(useCache, new DetectHereLocation.OnLocationListener() {
            @Override
            public void onLocation(Location location) {
                locating = false;
                EventBus.getDefault().post(new EventPositioningAction(EventPositioningAction.Action.End));

                if (location == null) {
                    clearHereLocation(appSetting);
                    return;
                }
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();

                long now = System.currentTimeMillis();
                // The drift check above reads this timestamp on the next call.
                appSetting.setGetLocationLastTime(now);
                appSetting.setHereLatitude(latitude);
                appSetting.setHereLongitude(longitude);
                appSetting.setLastLatitude(latitude);
                appSetting.setLastLongitude(longitude);
                EventBus.getDefault().post(new EventDetectHereLatLng(latitude, longitude));

                TaiwanAdministrativeBoundary.getTownInfoItem(context, latitude, longitude, new TaiwanAdministrativeBoundary.OnTownInfoItemListener() {
                    @Override
                    public void onTownInfoItem(TownInfo item) {
                        appSetting.setHereTownInfoItem(item);
                        EventBus.getDefault().post(new EventDetectHereTownInfoItem(item));
                    }

                    @Override
                    public void onFail() {
                        // The coordinates just saved and any township stored earlier stay as they
                        // are, but listeners get a null item.
                        EventBus.getDefault().post(new EventDetectHereTownInfoItem(null));
                    }
                });

            }

            @Override
            public void onFail() {
                locating = false;
                EventBus.getDefault().post(new EventPositioningAction(EventPositioningAction.Action.End));
                clearHereLocation(appSetting);
            }
        });
    }


    /**
     * Sets only the 'here' coordinates to 0 and leaves the 'last' coordinates and the saved
     * township as they were. It then posts a 0,0 position and a null township.
     */
    static void clearHereLocation(AppSetting appSetting) {
        appSetting.setHereLatitude(0);
        appSetting.setHereLongitude(0);
        EventBus.getDefault().post(new EventDetectHereLatLng(0, 0));
        EventBus.getDefault().post(new EventDetectHereTownInfoItem(null));
    }
}
