package com.drameto.TaiwanWeatherInformation.gcm;

/**
 * Topics RegistrationIntentService subscribes the GCM token to; MyGcmListenerService routes each
 * message by its sender "/topics/" + topic.
 */
public final class GCM_TOPICS {
    public static final String[] TOPICS = {EEW_GCM_TOPICS.topics_eew, "heart_beat", "notification", "command"};

    private GCM_TOPICS() {
    }
}
