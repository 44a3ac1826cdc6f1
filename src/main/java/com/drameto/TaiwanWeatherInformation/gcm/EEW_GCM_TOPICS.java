package com.drameto.TaiwanWeatherInformation.gcm;

/**
 * GCM topic of the earthquake early warnings: their messages come from "/topics/eew".
 */
public final class EEW_GCM_TOPICS {
    public static final String topics_eew = "eew";

    private EEW_GCM_TOPICS() {
    }
}
