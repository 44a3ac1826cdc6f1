/*
 * Reacts to widget lifecycle events from the system for the weather widget. Per-widget settings
 * live in the "weather_widget" PrefsStore under WidgetKeys.keyFor(widgetId); deleting a widget
 * drops its key and restoring from backup moves keys from old ids to new ones. Update, enable and
 * restore each queue the same WidgetUpdateTask on the primary executor under one task name.
 * Disabling the last widget calls WidgetManager.cancelAll, and an options change asks
 * WidgetManager to reschedule.
 */
package com.drameto.TaiwanWeatherInformation.widget;

import BriveVo.PrefsStore;
import BriveVo.AppUtil;
import BriveVo.WidgetKeys;
import BriveVo.WidgetManager;
import BriveVo.WidgetUpdateTask;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ConcurrentHashMap;

public class WeatherWidgetProvider extends AppWidgetProvider {

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        int length = appWidgetIds.length;
        Context applicationContext = context.getApplicationContext();
        // The task receives all widgets' context rather than the ids passed in, so each update
        // covers every widget of the app.
        WidgetUpdateTask widgetUpdateTask = new WidgetUpdateTask(applicationContext, 15);
        String taskName = "WeatherWidgets.ensureScheduledAndUpdate";
        AppUtil.runOnPrimaryExecutor(widgetUpdateTask, taskName);
    }

    @Override
    public final void onDeleted(Context context, int[] appWidgetIds) {
        // Only the stored key is removed for each deleted id; no redraw is queued here.
        for (int i = 0; i < appWidgetIds.length; ++i) {
            int appWidgetId = appWidgetIds[i];
            String prefsName = "weather_widget";
            Context applicationContext = context.getApplicationContext();
            PrefsStore prefsStore = PrefsStore.getInstance(applicationContext, prefsName);
            prefsStore.remove(WidgetKeys.keyFor(appWidgetId));
        }
    }

    @Override
    public final void onRestored(Context context, int[] oldWidgetIds, int[] newWidgetIds) {
        // Old and new ids are paired by position; when the arrays differ in length, the extra ids
        // of the longer one are skipped.
        int count = Math.min(oldWidgetIds.length, newWidgetIds.length);
        for (int i = 0; i < count; ++i) {
            int oldId = oldWidgetIds[i];
            int newId = newWidgetIds[i];
            String prefsName = "weather_widget";
            Context applicationContext = context.getApplicationContext();
            PrefsStore prefsStore = PrefsStore.getInstance(applicationContext, prefsName);
            Object oldKey = WidgetKeys.keyFor(oldId);
            // Ids without a stored key are skipped, so a restored widget with no saved choice
            // keeps no key.
            boolean bl = ((ConcurrentHashMap) prefsStore.all()).containsKey(oldKey);
            if (!bl) continue;
            // Move the stored town selection from the old widget id to the restored one
            String key = WidgetKeys.keyFor(oldId);
            String fallback = "";
            String townId = prefsStore.getString(key, fallback);
            // A null read becomes "", which the worker also treats as no chosen town.
            prefsStore.putString(WidgetKeys.keyFor(newId), townId != null ? townId : fallback);
            // Removed after the new key is written, so the value is never held by neither id.
            prefsStore.remove(WidgetKeys.keyFor(oldId));
        }
        Context applicationContext = context.getApplicationContext();
        int i = 15;
        // Queued after all keys are moved so the redraw already sees the new ids' settings.
        WidgetUpdateTask widgetUpdateTask = new WidgetUpdateTask(applicationContext, i);
        String taskName = "WeatherWidgets.ensureScheduledAndUpdate";
        AppUtil.runOnPrimaryExecutor(widgetUpdateTask, taskName);
    }

    @Override
    public final void onEnabled(Context context) {
        Context applicationContext = context.getApplicationContext();
        WidgetUpdateTask widgetUpdateTask = new WidgetUpdateTask(applicationContext, 15);
        String taskName = "WeatherWidgets.ensureScheduledAndUpdate";
        AppUtil.runOnPrimaryExecutor(widgetUpdateTask, taskName);
    }

    @Override
    public final void onDisabled(Context context) {
        WidgetManager.cancelAll(context);
    }

    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle bundle) {
        WidgetManager.reschedule(context);
    }
}
