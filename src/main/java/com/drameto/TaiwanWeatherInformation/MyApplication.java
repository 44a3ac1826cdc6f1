package com.drameto.TaiwanWeatherInformation;

import BriveVo.AdBackgroundHelper;
import BriveVo.Analytics;
import BriveVo.AppUtil;
import BriveVo.CrashlyticsErrorReporter;
import BriveVo.ConfigManager;
import BriveVo.EewErrorLogger;
import BriveVo.EewHistoryRepository;
import BriveVo.EventLogger;
import BriveVo.LifecycleDispatcher;
import BriveVo.PurchaseLicense;
import BriveVo.SettingsStore;
import BriveVo.ValueKind;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.drameto.TaiwanWeatherInformation.common.action.MenuActionLauncher;

import io.paperdb.Paper;

/**
 * The application. It starts the EEW error log and the ad runtime, holds the shared home background
 * helper, registers the native menu targets and drives the app start/stop observers: the process
 * counts as started while at least one activity is started.
 */
public class MyApplication extends Application implements LifecycleOwner, Application.ActivityLifecycleCallbacks {

    public AdBackgroundHelper backgroundHelper;

    /** Process lifecycle: ON_START with the first started activity, ON_STOP after the last one stops. */
    public final LifecycleRegistry processLifecycle = new LifecycleRegistry(this);

    public int startedActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Paper (the local key-value store) must be ready before any screen or worker reads it.
        Paper.init(this);
        Analytics.init(this);
        EventLogger.init(this);
        EewErrorLogger.init(this);
        // Errors that AppUtil.reportSafely catches go to crash reporting from here on.
        AppUtil.errorReporter = new CrashlyticsErrorReporter(null);
        // The settings stores learn the application context (getInstanceIfInitialized needs it); the user's
        // settings (status-bar weather, lock screen, push kinds) then load here on the main thread, so a worker
        // or receiver that starts the process reads them set, not still posted.
        SettingsStore.getInstance(this, "user_preferences");
        EewHistoryRepository.getInstance();
        // The stored app config and its URL table load here too (its holder is set on the main thread): the
        // requests of a worker or receiver that starts the process are routed by it as well.
        ConfigManager.getInstance(this);
        // The ad runtime, its cache and its daily manifest work must exist before the first screen asks for ads.
        PurchaseLicense.initialize(this);
        backgroundHelper = new AdBackgroundHelper(this);
        // The common action module knows no app activities; the app registers them here.
        MenuActionLauncher.setNativeTargets(new ValueKind(0));

        processLifecycle.setCurrentState(Lifecycle.State.CREATED);
        processLifecycle.addObserver(new LifecycleDispatcher(this));
        processLifecycle.addObserver(new AppLifecycleEventObserver());
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public Lifecycle getLifecycle() {
        return processLifecycle;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (startedActivities == 1) {
            processLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_START);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities = Math.max(0, startedActivities - 1);
        // A configuration change stops and restarts the activity: it is not an app stop (the
        // restart's ON_START is then a no-op, the state being STARTED already).
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            processLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
