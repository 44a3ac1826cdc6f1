/*
 * Reacts to two system broadcasts. After boot it reschedules weather updates. When the screen
 * turns on, it forwards the event to the live listeners in the shared ActivityRegistry and may
 * then enqueue a background weather job. The listener list holds weak references and is read under
 * the registry's lock. A performance setting read from EewHistoryRepository decides whether work
 * is enqueued with the KEEP policy. Each step catches its own exceptions, so one failing listener
 * or setting does not stop the rest.
 */
package com.drameto.TaiwanWeatherInformation.core.receiver;

import BriveVo.AppConfig;
import BriveVo.WeatherNotificationManager;
import BriveVo.TownEventReceiver;
import BriveVo.ActivityRegistry;
import BriveVo.EewHistoryRepository;
import BriveVo.WeatherWorkScheduler;
import androidx.work.ExistingWorkPolicy;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.drameto.TaiwanWeatherInformation.MainActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class MyActionReceiver extends BroadcastReceiver {
    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        boolean z;
        // A null intent or a null action is ignored.
        if (intent != null && intent.getAction() != null) {
            String action = intent.getAction();
            action.getClass();
            // Any action other than screen-on and boot-completed ends in a plain return.
            if (!action.equals("android.intent.action.SCREEN_ON")) {
                if (action.equals("android.intent.action.BOOT_COMPLETED")) {
                    WeatherNotificationManager.getInstance(context).scheduleUpdates();
                    return;
                }
                return;
            }
            // Listeners are told only while the app is flagged as being in the foreground.
            if (AppConfig.isForeground) {
                try {
                    ActivityRegistry taggedHolder = ActivityRegistry.getInstance();
                    // Holding the registry's lock keeps the list stable while it is pruned and
                    // walked.
                    synchronized (taggedHolder) {
                        // Cleared references are dropped first, but an entry can still be cleared
                        // during the loop, so the null check below is needed.
                        taggedHolder.pruneReferences();
                        ArrayList arrayList = (ArrayList) taggedHolder.target;
                        int size = arrayList.size();
                        for (int i = 0; i < size; i++) {
                            TownEventReceiver listener = (TownEventReceiver) ((WeakReference) arrayList.get(i)).get();
                            if (listener != null) {
                                // Each listener is cast to MainActivity. A listener of another
                                // type throws ClassCastException, which is caught, so the
                                // remaining listeners still get the event.
                                try {
                                    ((MainActivity) listener).sendSystemEventToHome();
                                } catch (Exception unused) {
                                }
                            }
                        }
                    }
                } catch (Exception unused2) {
                }
            }
            WeatherNotificationManager notificationManager = WeatherNotificationManager.getInstance(context);
            try {
                // If reading the setting throws, the setting counts as disabled.
                z = EewHistoryRepository.getInstance().isPerformanceEnabled();
            } catch (Exception unused3) {
                z = false;
            }
            // context is replaced by the manager's stored context, and nothing is enqueued if that
            // is null. KEEP leaves any job that is already pending in place.
            if (z && (context = notificationManager.context) != null) {
                WeatherWorkScheduler.enqueue(context, ExistingWorkPolicy.KEEP, null);
            }
        }
    }
}
