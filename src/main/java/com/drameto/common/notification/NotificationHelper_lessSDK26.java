/*
 * Posts a notification in one static call, without a channel id. It fills a NotificationCompat
 * builder from the arguments, forces maximum priority, merges a defaults bitmask for sound and
 * vibration, and ORs caller flags into the result. It then shows the notification under the given
 * id and returns it.
 */
package com.drameto.common.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * 負責跳出通知訊息
 */
public class NotificationHelper_lessSDK26 {
    private static final String TAG = NotificationHelper_lessSDK26.class.getSimpleName();

    /*
    屬性	                            內容
    setAutoCancel()    當使用者按下通知側會被自動移除
    setContentInfo()	右上方的小資訊
    setContentTitle()	標題
    setContentText()	內文
    setSubText()	    內文下方
    setColor()	        icon 顏色
    setSmallIcon()	    小圖示
    setLargeIcon()	    大圖示
    setSound()	        聲音
    setDefaults()	    控制震動、鈴聲、燈號等預設值
    setPriority()	    通知的優先度
     */

    /**
     * 顯示通知訊息並回傳該通知
     */
    public static Notification showNotification(Context context,
                                                int notificationId,
                                                int smallIconId,
                                                String contentTitle,
                                                String contentText,
                                                String contentInfo,
                                                PendingIntent pendingIntent,
                                                int FLAG,
                                                boolean autoCancel,
                                                boolean playDefault,
                                                long[] vibrate
    ) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context);
        // Bitmask of Notification.DEFAULT_* values. For example, a non-empty vibrate array with
        // playDefault true gives DEFAULT_VIBRATE | DEFAULT_SOUND.
        int defaults = 0;
        // A null or empty array means no vibration pattern and no vibrate default.
        if (vibrate != null && vibrate.length > 0) {
            mBuilder.setVibrate(vibrate);   //設置震動時間
            defaults = defaults | Notification.DEFAULT_VIBRATE;
        }
        if (playDefault) {
            defaults = defaults | Notification.DEFAULT_SOUND;
        }

        Notification notification = mBuilder.setContentIntent(pendingIntent)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setSmallIcon(smallIconId)
                .setAutoCancel(autoCancel)
                .setContentInfo(contentInfo) //在右上方小資訊
                .setPriority(Notification.PRIORITY_MAX)
                .setDefaults(defaults)
                .build();

        // FLAG is ORed into the built notification's flags, keeping the ones build already set;
        // passing 0 leaves them unchanged.
        notification.flags |= FLAG;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Reusing a notificationId replaces the earlier notification with that id.
        notificationManager.notify(notificationId, notification);

        return notification;
    }
}
