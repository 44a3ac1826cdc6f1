/*
 * Defines the app's fixed set of notification channels and registers any that are missing on
 * Android O and later. It also builds and posts notifications against those channels. The usual
 * order is createNotificationChannel once, then createNotificationBuilder with one of the table's
 * channel ids, then showNotification. Every method swallows its own failures and returns null or
 * nothing instead of throwing. Most methods fetch the NotificationManager from the context again
 * rather than using the cached field.
 */
package com.drameto.common.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.drameto.knylibrary.R;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 負責跳出通知訊息
 */
public class NotificationHelper {
    private static final String TAG = NotificationHelper.class.getSimpleName();

    /**
     * Fetched once in the constructor. Only createNotificationChannel checks it for null; the
     * other methods look the manager up again.
     */
    private NotificationManager notificationManager;
    private Context context;

    public NotificationHelper(Context context) {
        this.context = context;

        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

    }

    /**
     * 建立通道
     * 此方法無法更新通道設定,
     * 如要更新 請將原本的通道刪除後 再建立一個新的即可
     */
    public void createNotificationChannel() {
        // Notification channels exist only from API 26 (O), so on older systems nothing is
        // registered and notifications go out without channels.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return;
        }
        if (context == null || this.notificationManager == null) {
            return;
        }

        // Keyed by channelId, so an entry with a repeated id would replace the earlier one, and
        // each id yields at most one channel.
        HashMap<String, MyNotificationChanneItem> map = new HashMap<>();


        //====================自定義的table====================
        MyNotificationChanneItem item;

        // Quiet entry: low importance, with no sound, vibration, light or badge.
        item = new MyNotificationChanneItem();
        item.channelId = "NC_HERE_LOCATION_WEATHER";
        item.channelName = "\u9109\u93ae\u5929\u6c23\u72c0\u614b\u5217";
        item.importance = NotificationManager.IMPORTANCE_LOW;
        item.lockscreenVisibility = Notification.VISIBILITY_PUBLIC;
        item.isSound = false;
        item.vibrationPattern = null;
        item.isLight = false;
        item.isShowBadge = false;
        item.canBypassDnd = false;
        map.put(item.channelId, item);


        //通知訊息  更新到那一天
        item = new MyNotificationChanneItem();
        // The id carries a suffix. Because existing channels are skipped below, changing this
        // entry's settings takes effect only under a new id.
        item.channelId = "NC_APP_NOTIFICATION_UPGRADE_2020-06-03";
        item.channelName = "\u66f4\u65b0\u901a\u77e5\u8a0a\u606f";
        item.importance = NotificationManager.IMPORTANCE_DEFAULT;
        item.lockscreenVisibility = Notification.VISIBILITY_PUBLIC;
        item.isSound = false;
        item.vibrationPattern = null;
        item.isLight = true;
        item.lightColor = Color.GREEN;
        item.isShowBadge = true;
        item.canBypassDnd = false;
        map.put(item.channelId, item);


        //各種logo及schecule 通知訊息(即便不是重要，還是要發揮到)
        item = new MyNotificationChanneItem();
        // Low importance still plays sound here, but has no light or badge.
        item.channelId = "NC_LOW";
        item.channelName = "\u4f4e\u7b49\u7d1a\u901a\u77e5\u8a0a\u606f";
        item.importance = NotificationManager.IMPORTANCE_LOW;
        item.lockscreenVisibility = Notification.VISIBILITY_PUBLIC;
        item.isSound = true;
        item.vibrationPattern = null;
        item.isLight = false;
        item.isShowBadge = false;
        item.canBypassDnd = false;
        map.put(item.channelId, item);


        item = new MyNotificationChanneItem();
        item.channelId = "NC_NORMAL";
        item.channelName = "\u4e00\u822c\u901a\u77e5\u8a0a\u606f";
        item.importance = NotificationManager.IMPORTANCE_DEFAULT;
        item.lockscreenVisibility = Notification.VISIBILITY_PUBLIC;
        item.isSound = true;
        item.vibrationPattern = null;
        item.isLight = true;
        item.isShowBadge = false;
        item.canBypassDnd = false;
        item.lightColor = Color.WHITE;
        map.put(item.channelId, item);


        item = new MyNotificationChanneItem();
        item.channelId = "NC_WARNING";
        item.channelName = "\u544a\u8b66\u901a\u77e5\u8a0a\u606f";
        item.importance = NotificationManager.IMPORTANCE_HIGH;
        item.lockscreenVisibility = Notification.VISIBILITY_PUBLIC;
        item.isSound = true;
        // Vibration arrays start with an off delay. Here {100, 500} means wait 100 ms, then
        // vibrate for 500 ms.
        item.vibrationPattern = new long[]{100, 500};
        item.isLight = true;
        item.lightColor = Color.YELLOW;
        item.isShowBadge = true;
        item.canBypassDnd = true;
        map.put(item.channelId, item);


        item = new MyNotificationChanneItem();
        item.channelId = "NC_EMERGENCY";
        item.channelName = "\u7dca\u6025\u901a\u77e5\u8a0a\u606f";
        item.importance = NotificationManager.IMPORTANCE_HIGH;
        item.lockscreenVisibility = Notification.VISIBILITY_PUBLIC;
        item.isSound = true;
        // Two 500 ms pulses, each after a 100 ms pause, for 1.2 s in total.
        item.vibrationPattern = new long[]{100, 500, 100, 500};
        item.isLight = true;
        item.lightColor = Color.RED;
        item.isShowBadge = true;
        item.canBypassDnd = true;
        map.put(item.channelId, item);


        item = new MyNotificationChanneItem();
        item.channelId = "NC_SUPER";
        item.channelName = "\u6700\u9ad8\u7b49\u7d1a\u901a\u77e5\u8a0a\u606f";
        item.importance = NotificationManager.IMPORTANCE_HIGH;
        item.lockscreenVisibility = Notification.VISIBILITY_PUBLIC;
        item.isSound = true;
        // Eighteen values form nine off/on pairs: three 100/500, then three 500/500, then three
        // 100/500. The total is 6.6 s.
        item.vibrationPattern = new long[]{100, 500, 100, 500, 100, 500, 500, 500, 500, 500, 500, 500, 100, 500, 100, 500, 100, 500};
        item.isLight = true;
        item.lightColor = Color.MAGENTA;
        item.isShowBadge = true;
        item.canBypassDnd = true;
        map.put(item.channelId, item);

        item = new MyNotificationChanneItem();
        item.channelId = "NC_EEW";
        item.channelName = "\u5730\u9707\u901f\u5831";
        item.importance = NotificationManager.IMPORTANCE_HIGH;
        item.lockscreenVisibility = Notification.VISIBILITY_PUBLIC;
        item.isSound = true;
        // Four 100/500 pairs, for 2.4 s in total.
        item.vibrationPattern = new long[]{100, 500, 100, 500, 100, 500, 100, 500};
        item.isLight = true;
        item.lightColor = Color.RED;
        item.isShowBadge = true;
        item.canBypassDnd = true;
        map.put(item.channelId, item);


        item = new MyNotificationChanneItem();
        item.channelId = "NC_SERVICE_RUNNING";
        item.channelName = "\u904b\u4f5c\u91cd\u8981\u80cc\u666f\u670d\u52d9  (\u52ff\u95dc\u9589)";
        item.importance = NotificationManager.IMPORTANCE_MIN;
        // Lowest importance, and VISIBILITY_SECRET hides it from the lock screen entirely.
        item.lockscreenVisibility = Notification.VISIBILITY_SECRET;
        item.isSound = false;
        item.vibrationPattern = null;
        item.isLight = false;
        item.isShowBadge = false;
        item.canBypassDnd = false;
        map.put(item.channelId, item);

        //iterator 不手動移除時，不能新增map裡面的項目，只能修改過map的值
        Iterator entries = map.entrySet().iterator();
        while (entries.hasNext()) {
            try {
                Map.Entry pri = (Map.Entry) entries.next();
                MyNotificationChanneItem myitem = (MyNotificationChanneItem) pri.getValue();

                // Skipping ids that already exist makes repeated calls harmless. Only channels
                // that are still missing get created.
                if (this.notificationManager.getNotificationChannel(myitem.channelId) != null) {
                    continue;
                }

                NotificationChannel channel = new NotificationChannel(myitem.channelId, myitem.channelName, myitem.importance);

                //設置在鎖定屏幕上通知的可見性
                channel.setLockscreenVisibility(myitem.lockscreenVisibility);


                //設置震動
                if (myitem.vibrationPattern == null) {
                    // Vibration is disabled explicitly rather than left to the system default.
                    channel.enableVibration(false);
                } else {
                    // 開啟震動
                    channel.enableVibration(true);

                    // 設置震動模式
                    channel.setVibrationPattern(myitem.vibrationPattern);
                }

                //設置聲音
                if (myitem.isSound == false) {
                    // Passing null removes the channel's sound. When isSound is true, the channel
                    // keeps the system default sound.
                    channel.setSound(null, null);
                }

                //是否有燈
                channel.enableLights(myitem.isLight);
                //LED燈顏色
                channel.setLightColor(myitem.lightColor);


                channel.setShowBadge(myitem.isShowBadge);
                //"是否允許繞過“請勿打擾"狀態
                channel.setBypassDnd(myitem.canBypassDnd);

                ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Deletes every channel this app owns, including ones not in the table. Call
     * createNotificationChannel afterwards to get the table's channels back.
     */
    public void deleteAllNotificationChannel() {
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return;
        }
        if (context == null) {
            return;
        }
        try {
            NotificationManager nm_ = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
            List<NotificationChannel> list = nm_.getNotificationChannels();
            for (NotificationChannel c : list) {
                nm_.deleteNotificationChannel(c.getId());
            }
        } catch (Throwable ignored) {
        }
    }


    /**
     * 取得channel, 不存在時回傳null
     */
    @Nullable
    public NotificationChannel getNotificationChannel(String channelId) {
        // Returns null below O because channels do not exist there.
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            return null;
        }

        return ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).getNotificationChannel(channelId);

    }

    /**
     * 回傳(Builder)通知訊息
     */
    public NotificationCompat.Builder createNotificationBuilder(String channelId,
                                                                String contentTitle,
                                                                String contentText,
                                                                String subText,
                                                                int smallIconId,       //status bar的icon(必要)
                                                                Bitmap largeIcon,      //圖示(非必要)
                                                                int color,             //icon或是有設定smallIconId才有作用
                                                                boolean playSound,     //播放預設通知聲音
                                                                boolean showWhen,      //是否顯示時間
                                                                boolean autoCancel,   //允許點選後移除訊息
                                                                boolean ongoing,      //持續 收到訊息並且無法被滑掉
                                                                int notificationPriority,  //以 NotificationCompat
                                                                PendingIntent pendingIntent   //intent of onclick
    ) {
        // A failure inside the try is printed and skipped. The builder is then returned with
        // whatever was set so far, or null if its constructor threw.
        NotificationCompat.Builder b = null;
        try {
            b = new NotificationCompat.Builder(context, channelId);
            if (contentTitle != null)
                b.setContentTitle(contentTitle);
            if (contentText != null)
                b.setContentText(contentText);
            if (subText != null)
                b.setSubText(subText);   //這只適用於通知標題下面的通知
            // Zero is treated as "no icon given", and setSmallIcon is not called.
            if (smallIconId != 0)
                b.setSmallIcon(smallIconId);
            if (largeIcon != null)
                b.setLargeIcon(largeIcon);
            // A null intent is passed through unchanged, so tapping the notification then does
            // nothing.
            b.setContentIntent(pendingIntent);
            b.setAutoCancel(autoCancel);
            b.setOngoing(ongoing);
            b.setShowWhen(showWhen);
            b.setColor(color);
            b.setPriority(notificationPriority);
            b.setTicker("");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The default notification sound URI is set on the builder. On O and later, the channel's
        // own sound settings decide what is heard.
        if (playSound) {
            try {
                b.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            } catch (Exception e) {
            }
        }
        return b;
    }


    /**
     * Show the notification
     */
    public Notification showNotification(NotificationCompat.Builder b, int notificationId) {
        // With no builder nothing is posted, and null is returned.
        if (b == null)
            return null;
        Notification n = null;
        try {
            // If notify fails after build succeeds, the built but unposted notification is still
            // returned.
            n = b.build();

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting again with the same notificationId replaces the notification already shown
            // under that id.
            notificationManager.notify(notificationId, n);
        } catch (Exception e) {

        }
        return n;
    }

    /**
     * Uses the passed ctx, not the context stored in the constructor.
     */
    public void removeNotification(Context ctx, int notificationId) {
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(notificationId);
    }

    public void removeAllNotification(Context ctx) {
        NotificationManager notificationManager = (NotificationManager) ctx.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }


    public void test(Intent intent) {
        context.getSystemService(Context.NOTIFICATION_SERVICE);
        BitmapFactory.decodeResource(context.getResources(), R.drawable.bubble_blue);
        int smallIconId = R.drawable.ic_skip_next;
        PendingIntent.getActivity(context, 1199, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
