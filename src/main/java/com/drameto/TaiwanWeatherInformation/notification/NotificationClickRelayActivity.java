/*
 * Relays a notification tap: takes the target Intent from the "kny_relay_target" extra, logs the
 * target's "kny_notification_type" once for a fresh launch, starts the target in a new task, and
 * finishes without showing anything. finish() runs on every path, including a missing target or a
 * failed start.
 */
package com.drameto.TaiwanWeatherInformation.notification;

import BriveVo.Analytics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * 通知點擊中繼 Activity
 *
 * 通知點擊先送到此 Activity，記錄通知類型後，
 * 再把通知附帶的目標 Intent 轉發啟動。
 */
public class NotificationClickRelayActivity extends Activity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent launchedFromIntent = getIntent();
        Intent targetIntent = null;

        if (launchedFromIntent != null) {
            targetIntent = launchedFromIntent.getParcelableExtra("kny_relay_target");
        }

        // launchedFromIntent is non-null here, because targetIntent can only be set from it.
        if (targetIntent != null) {
            // FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY：從最近任務重新開啟時不重複記錄通知點擊
            boolean fromHistory = (launchedFromIntent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;

            // 避免因 Activity 被系統回復而產生的重複事件
            if (savedInstanceState == null && !fromHistory) {
                try {
                    String type = targetIntent.getStringExtra("kny_notification_type");
                    if (type != null) {
                        Analytics.logNotificationClick(type);
                    }
                } catch (Exception | Error e) {
                    // 記錄失敗不影響轉發
                }
            }

            // Start failures are caught so that finish() below still runs and the relay screen
            // never stays open.
            try {
                // 確保具備開啟 Activity 的標誌
                targetIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                // 執行轉發啟動
                startActivity(targetIntent);
            } catch (Exception e) {
                targetIntent.toString();
            }
        }

        // 立即關閉中繼畫面
        finish();
    }
}
