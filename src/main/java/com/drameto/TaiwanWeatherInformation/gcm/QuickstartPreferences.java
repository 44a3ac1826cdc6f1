/*
 * Holds the broadcast action for finished registration and the preference key under which the
 * token is stored.
 */
package com.drameto.TaiwanWeatherInformation.gcm;

public class QuickstartPreferences {

    public static final String REGISTRATION_COMPLETE = "registrationComplete";
    public static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
}
