/*
 * Tracks whether the screen is on from screen-on and screen-off broadcasts. For every broadcast
 * whose intent and action are non-null, it starts the service through SakuraServiceHelper and
 * posts itself to the default EventBus, so subscribers can read screenOn.
 */
package com.drameto.TaiwanWeatherInformation.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import org.greenrobot.eventbus.EventBus;

public class MyScreenOnOffReceiver extends BroadcastReceiver {

    private Context savedContext;
    private static final String logTag = MyScreenOnOffReceiver.class.getSimpleName();

    /**
     * Starts true and changes only on a screen-off or screen-on action; any other action leaves it
     * as it was.
     */
    public boolean screenOn = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        savedContext = context;
        if (intent == null) {
            return;
        }
        if (intent.getAction() == null) {
            return;
        }
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_SCREEN_OFF)) {

            screenOn = false;
        } else if (action.equals(Intent.ACTION_SCREEN_ON)) {

            screenOn = true;
        }
        (new StringBuilder()).append(" screenOn :")
                .append(screenOn);
        if (context != null) {
            SakuraServiceHelper sakuraServiceHelper = new SakuraServiceHelper(context);
            sakuraServiceHelper.startService();
        }

        EventBus.getDefault().post(this);
    }
}
