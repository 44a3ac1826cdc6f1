/*
 * Dispatches each incoming GCM message to a handler. The handler is chosen by the sender topic,
 * or, for messages not from one of the four known topics, by the type field of the parsed payload.
 * Both routes map the same four kinds to the same handlers. Messages with a null sender or bundle,
 * an unparsable payload or an unknown type are ignored.
 */
package com.drameto.TaiwanWeatherInformation.gcm;

import android.os.Bundle;

import com.google.android.gms.gcm.GcmListenerService;
import com.drameto.common.model.Payload;
import com.drameto.knylibrary.Analytics.GA;

public class MyGcmListenerService extends GcmListenerService {
    private final static String TAG = MyGcmListenerService.class.getSimpleName();

    /**
     * Called when message is received.
     *
     * @param from SenderID of the sender.
     * @param data Data bundle containing message data as key/value pairs.
     *             For Set of keys use data.keySet().
     */
    @Override
    public void onMessageReceived(String from, Bundle data) {
        new StringBuilder().append("data: ").append(data).toString();

        // Topic names are compared without regard to case, so a sender of /topics/HEART_BEAT still
        // takes the heart_beat branch.
        if (from != null && data != null) {
            // Note: [] mark means topics

            if (("/topics/" + EEW_GCM_TOPICS.topics_eew).equalsIgnoreCase(from)) {
                // [EEW] or eew
                GCMProtocal.processEEW(this, data);
                // An EEW message is handled twice, first as an EEW and then as a plain
                // notification.
                GCMProtocal.processNotificationMessage(this, data);
                GA.trackEvent("GCM", "recevied", "eew", 0);
            } else if (("/topics/heart_beat").equalsIgnoreCase(from)) {
                // [heart_beat] or heart_beat
                GCMProtocal.processHeartBeat(this, data);
                GA.trackEvent("GCM", "recevied", "heart_beat", 0);
            } else if (("/topics/notification" ).equalsIgnoreCase(from)) {
                // [notification] or notification
                GCMProtocal.processNotificationMessage(this, data);
                GA.trackEvent("GCM", "recevied", "notification", 0);
            } else if ("/topics/command".equalsIgnoreCase(from)) {
                // [command] or command
                GCMProtocal.processCommand(this, data);
                GA.trackEvent("GCM", "recevied", "command", 0);
            } else { // normal message
                // Any other sender, such as a direct message, falls back to the payload's type.
                // Payload.translateFrom may yield null, which is checked before use.
                String version = data.getString("version");
                Payload payload = Payload.translateFrom(data.getString("payload"));
                if (payload != null && payload.type != null) {
                    String type = payload.type;

                    // Type strings are also compared without regard to case, and a type outside
                    // these four is dropped.
                    if ("eew".equalsIgnoreCase(type)) {
                        // eew
                        GCMProtocal.processEEW(this, data);
                        GCMProtocal.processNotificationMessage(this, data);
                        GA.trackEvent("GCM", "recevied", "eew", 0);
                    } else if ("heart_beat".equalsIgnoreCase(type)) {
                        // heart_beat
                        GCMProtocal.processHeartBeat(this, data);
                        GA.trackEvent("GCM", "recevied", "heart_beat", 0);
                    } else if ("notification".equalsIgnoreCase(type)) {
                        // notification
                        GCMProtocal.processNotificationMessage(this, data);
                        GA.trackEvent("GCM", "recevied", "notification", 0);
                    } else if ("command".equalsIgnoreCase(type)) {
                        // command
                        GCMProtocal.processCommand(this, data);
                        GA.trackEvent("GCM", "recevied", "command", 0);
                    }
                }
            }
        }
    }
}
