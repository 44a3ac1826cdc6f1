/*
 * Posts one status-bar notification that opens an activity when tapped. show builds it from the
 * given icon and texts, wraps the caller's intent in a PendingIntent and passes it to the system
 * NotificationManager. Every call uses the fixed id NOTIFICATION_ID, so a new call replaces the
 * notification shown by the previous one instead of adding a second.
 */
package com.drameto.knylibrary.app;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class Notification {
    private static final String TAG = Notification.class.getSimpleName();
    public static final int NOTIFICATION_ID = 2000;

    /**
     * 顯示狀態通知
     *
     * @param context
     * @param resIcon
     * @param contentTitle
     * @param contentText
     * @param contentInfo
     * @param intent
     */
    public static void show(Context context, int resIcon, String contentTitle, String contentText, String contentInfo, Intent intent) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(resIcon)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setAutoCancel(true)
                .setContentInfo(contentInfo)
                .setPriority(NotificationCompat.PRIORITY_MAX);
        // FLAG_CANCEL_CURRENT cancels any existing PendingIntent for request code 0 and a matching
        // intent before creating this one, so the tap delivers the extras of the latest intent.
        final PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        builder.setContentIntent(pendingIntent);
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }

}
