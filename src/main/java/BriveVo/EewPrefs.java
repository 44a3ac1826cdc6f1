package BriveVo;

import android.Manifest;
import android.content.Context;
import android.media.AudioManager;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Shared helpers of the older screens: the daily time window of remote items (date events,
 * weather icons: "HH:mm:ss" start and end in Taiwan time) and the location permissions they ask
 * for.
 */
public final class EewPrefs {
    /** The permissions of automatic location: fine first, then coarse. */
    public static final String[] locationPermissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    private EewPrefs() {
    }

    /**
     * Whether the time of day now lies in the window, both ends included. A window whose end comes
     * before its start runs past midnight (e.g. "22:00:00" to "02:00:00"). A missing or unreadable
     * end counts as no limit on that side.
     */
    public static boolean isNowInRange(String start, String end) {
        Calendar now = Calendar.getInstance(TimeZone.getTimeZone("Asia/Taipei"));
        int seconds = now.get(Calendar.HOUR_OF_DAY) * 3600 + now.get(Calendar.MINUTE) * 60 + now.get(Calendar.SECOND);
        int from = secondsOfDay(start, 0);
        int to = secondsOfDay(end, 86399);
        if (from <= to) return seconds >= from && seconds <= to;
        return seconds >= from || seconds <= to;
    }

    /** The same window check, as the weather icons call it. */
    public static boolean isInDateRange(String start, String end) {
        return isNowInRange(start, end);
    }

    /** The stream the EEW alert sounds play on (the EEW screens raise and restore its volume). */
    public static final int soundStream = AudioManager.STREAM_MUSIC;

    /** Sets the alert sound stream back to the volume saved before the screen raised it. */
    public static void restoreVolume(Context context, int volume) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(soundStream, volume, 0);
        } catch (Exception e) {
        }
    }

    /**
     * Raises the alert sound stream to its maximum, so that each alert's own volume setting alone
     * sets its loudness (restoreVolume puts the saved volume back).
     */
    public static void applyAlertVolume(Context context) {
        try {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            audioManager.setStreamVolume(soundStream, audioManager.getStreamMaxVolume(soundStream), 0);
        } catch (Exception e) {
        }
    }

    /**
     * Whether the alert sounds play at the limited volume: while headphones are connected (the
     * same check as the alert player's headphone limit).
     */
    public static boolean isVolumeLimited(Context context) {
        return context != null && EarthquakeSoundPlayer.isHeadphoneConnected(context);
    }

    /** "HH:mm:ss" (or "HH:mm") as seconds after midnight; fallback when it can't be read. */
    private static int secondsOfDay(String time, int fallback) {
        if (time == null) return fallback;
        String[] parts = time.trim().split(":");
        try {
            int h = Integer.parseInt(parts[0]);
            int m = parts.length > 1 ? Integer.parseInt(parts[1]) : 0;
            int s = parts.length > 2 ? Integer.parseInt(parts[2]) : 0;
            return h * 3600 + m * 60 + s;
        } catch (RuntimeException e) {
            return fallback;
        }
    }
}
