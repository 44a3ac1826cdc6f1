/*
 * Plain mutable holder for one notification channel's settings. NotificationHelper fills a fresh
 * instance for each channel in its table. Any field a caller leaves unset keeps these defaults:
 * default importance, public lockscreen, sound, lights and badge on, a red light and no vibration.
 */
package com.drameto.common.notification;

import android.app.NotificationManager;
import android.graphics.Color;

import androidx.core.app.NotificationCompat;

public class MyNotificationChanneItem {
    public String channelId = "channelId";

    //通道名稱
    public String channelName = "channelName";

    //顯示重要性 1~4
    public int importance = NotificationManager.IMPORTANCE_DEFAULT;

    //通道顯示 表示通道是否將在應用程式啟動器上顯示為未讀計數
    public boolean isShowBadge = true;


    //是否有聲音
    public boolean isSound = true;
    //是否有燈
    public boolean isLight = true;
    //繞過 騷擾模式 通知限制
    public boolean canBypassDnd = false;

    //鎖定屏幕訊息顯示模式,此渠道的通知在鎖定屏幕上出現的方式   -1~1
    public int lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC;

    //LED燈顏色
    public int lightColor = Color.RED;

    //震動訊號
    public long[] vibrationPattern = null;

}
