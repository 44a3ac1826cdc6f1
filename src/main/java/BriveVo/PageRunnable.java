package BriveVo;

import android.content.Intent;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;

/**
 * One step of EEWActivity.onNewIntent (kind 0: take the new intent, 1: dismiss its notification,
 * 2: hand it to the coordinator as a new alert).
 */
public final class PageRunnable implements Runnable {
    public final EEWActivity activity;
    public final Intent intent;
    public final int kind;

    public PageRunnable(EEWActivity activity, Intent intent, int kind) {
        this.activity = activity;
        this.intent = intent;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.setIntent(this.intent);
                return;
            case 1:
                this.activity.cancelNotification(this.intent);
                return;
            default:
                // A released coordinator (after onDestroy) takes no more alerts.
                EewCoordinator coordinator = this.activity.controller;
                if (coordinator != null) {
                    coordinator.handleIntent(this.intent);
                }
                return;
        }
    }
}
