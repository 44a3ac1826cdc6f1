/*
 * Builds a PendingIntent that brings the given activity forward, and cancels a notification by a
 * fixed id. showNotification creates the intent but posts nothing and returns null.
 * stopNotification removes whatever notification is currently posted under id 1111.
 */
package com.drameto.common.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;

/**
 * 負責跳出通知訊息
 */
public class ShowWeatherNotification {
    private static final String TAG = ShowWeatherNotification.class.getSimpleName();

    /*
     * 只建立PendingIntent, 不顯示通知, 一律回傳null
     */
    public static Notification showNotification(Class<?> clazz2send, Context ctx, String title, String weatherText, String weatherObservationTime, int weatherImgRes, Bitmap largeBitmap) {
        Intent it = new Intent(ctx, clazz2send);
        // Reorder-to-front brings an existing instance of the activity forward instead of starting
        // a new one.
        it.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Request code 0 with FLAG_UPDATE_CURRENT updates the extras of any matching PendingIntent
        // already registered.
        PendingIntent pi = PendingIntent.getActivity(ctx, 0, it, PendingIntent.FLAG_UPDATE_CURRENT);
        return null;
    }


    public static void stopNotification(Context context) {
        if (context == null) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Cancels only the notification posted with id 1111; a missing one is ignored.
        notificationManager.cancel(1111);
    }

}
