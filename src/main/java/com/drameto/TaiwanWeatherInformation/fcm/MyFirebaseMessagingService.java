/*
 * Receives Firebase Cloud Messaging data messages and parses the JSON in their payload entry. It
 * labels the result with the priority the message arrived at and the priority it was sent with,
 * then hands it to MessageDispatcher. onNewToken stores a refreshed registration token and then
 * re-initialises the alert topic subscriptions.
 */
package com.drameto.TaiwanWeatherInformation.fcm;

import BriveVo.AlertSubscriptions;
import BriveVo.MessageDispatcher;
import BriveVo.FcmTokenStore;

import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.drameto.TaiwanWeatherInformation.fcm.model.Payload;

import java.util.Objects;

/**
 * Inbound FCM push. The data payload arrives under the {@code payload} key as
 * a JSON string matching {@link com.drameto.TaiwanWeatherInformation.fcm.model.Payload};
 * it is parsed, tagged with the delivered and original priorities and dispatched.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public final void onMessageReceived(RemoteMessage remoteMessage) {
        Objects.toString(remoteMessage);
        // The raw bundle carries the google.* delivery keys that getData() leaves out.
        Bundle rawdata = remoteMessage.toIntent().getExtras();
        rawdata.getString("from");
        remoteMessage.getData().toString();
        if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
        }
        remoteMessage.getData();
        String payloadString = remoteMessage.getData().get("payload");
        if (payloadString == null) {
            // No 'payload' key: drop the message.
            return;
        }
        // A null parse result skips the priority tagging below.
        Payload payload = Payload.translateFrom(payloadString);
        if (payload != null) {
            String priority = rawdata.getString("google.delivered_priority");
            if (priority == null) {
                // No delivered priority: a reduced message counts as normal
                priority = "1".equals(rawdata.getString("google.priority_reduced"))
                        ? "normal" : rawdata.getString("google.priority");
            }
            // Each priority is folded to high, normal or unknown. A missing or unrecognised value,
            // such as null when no priority key is present, becomes unknown.
            payload.receivedPriority = "high".equals(priority) ? "high"
                    : "normal".equals(priority) ? "normal" : "unknown";
            // The original priority falls back to google.priority and ignores the reduced flag. A
            // reduced high-priority message can therefore read delivered normal and original high.
            String originalPriority = rawdata.getString("google.original_priority");
            if (originalPriority == null) {
                originalPriority = rawdata.getString("google.priority");
            }
            payload.receivedOriginalPriority = "high".equals(originalPriority) ? "high"
                    : "normal".equals(originalPriority) ? "normal" : "unknown";
        }
        MessageDispatcher.dispatch(this, payload, 1);
    }

    @Override
    public final void onNewToken(String token) {
        // The token is saved first, then topic subscriptions are re-initialised.
        FcmTokenStore.getInstance(this).saveToken(token);
        AlertSubscriptions.initializeSubscriptions(this);
    }

    @Override
    public final void onSendError(String msgId, Exception e) {
        Objects.toString(e);
    }
}
