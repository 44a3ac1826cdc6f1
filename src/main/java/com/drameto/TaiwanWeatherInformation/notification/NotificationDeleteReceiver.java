/*
 * Handles the weather notification's delete broadcast. Null inputs, other actions or a false
 * isPerformanceEnabled return at once. Otherwise the broadcast is held open with goAsync(), and
 * its PendingResult is handed to a NotificationDeleteTask posted to the main looper 3000 ms later.
 */
package com.drameto.TaiwanWeatherInformation.notification;

import BriveVo.NotificationDeleteTask;
import BriveVo.EewHistoryRepository;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

/**
 * Receives the delete intent of the weather notification.
 * Uses goAsync() to keep the broadcast alive for the delayed task.
 */
public class NotificationDeleteReceiver extends BroadcastReceiver {

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (context == null || intent == null) return;
        if (!"com.drameto.TaiwanWeatherInformation.WEATHER_NOTIFICATION_DELETED".equals(intent.getAction())) return;
        if (!EewHistoryRepository.getInstance().isPerformanceEnabled()) return;

        final PendingResult pendingResult = goAsync();
        // The application context outlives this receiver call, unlike the context passed to
        // onReceive, so it is the one handed to the delayed task.
        final Context appContext = context.getApplicationContext();

        // 延遲 3 秒後於主執行緒執行
        new Handler(Looper.getMainLooper()).postDelayed(
                new NotificationDeleteTask(this, appContext, pendingResult), 3000L);
    }
}
