/*
 * Stand-in for internal.util.client.zzf of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve. The app's code calls this internal (obfuscated) class of the SDK; the
 * stand-in holds only the members it calls, written from those calls.
 * zzf is the SDK's client utility: zzF gives the id under which a device is named a test device,
 * the upper-case MD5 of its ANDROID_ID ("emulator" when there is none); zzh the MD5 of a text.
 */
package com.google.android.gms.ads.internal.util.client;

import android.content.Context;
import android.provider.Settings;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public final class zzf {

    private static final java.util.Random RANDOM = new java.util.Random();

    /** A random number from 0 up to but not including bound. */
    public int nextInt(int bound) {
        return RANDOM.nextInt(bound);
    }

    /** The SDK's main-thread handler. */
    public static final android.os.Handler zza = new android.os.Handler(android.os.Looper.getMainLooper());

    public static String zzF(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        if (androidId == null || androidId.isEmpty()) {
            androidId = "emulator";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(androidId.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString().toUpperCase(Locale.US);
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** MD5 of text as lower-case hex (how a signal report carries a stack trace); null without MD5. */
    public static String zzh(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format(Locale.US, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
