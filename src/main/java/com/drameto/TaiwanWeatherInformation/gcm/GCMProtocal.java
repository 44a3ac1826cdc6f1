package com.drameto.TaiwanWeatherInformation.gcm;

import android.content.Context;
import android.os.Bundle;

import com.drameto.TaiwanWeatherInformation.FCM.FCMProtocal;
import com.drameto.common.model.Payload;

/**
 * The GCM side of the push protocol: a GCM message carries its payload as JSON in the "payload"
 * key of its data bundle; it is read into a Payload and handled as FCMProtocal handles the same
 * payload. A bundle without a readable payload is handed on as null, which FCMProtocal ignores.
 */
public class GCMProtocal {

    private static Payload payloadOf(Bundle data) {
        return data == null ? null : Payload.translateFrom(data.getString("payload"));
    }

    public static void processEEW(Context context, Bundle data) {
        FCMProtocal.processEEW(context, payloadOf(data));
    }

    public static void processNotificationMessage(Context context, Bundle data) {
        FCMProtocal.processNotificationMessage(context, payloadOf(data));
    }

    public static void processHeartBeat(Context context, Bundle data) {
        FCMProtocal.processHeartBeat(context, payloadOf(data));
    }

    public static void processCommand(Context context, Bundle data) {
        FCMProtocal.processCommandMessage(context, payloadOf(data));
    }
}
