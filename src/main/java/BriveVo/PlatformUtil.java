package BriveVo;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * Platform lookups the alert code needs.
 */
public final class PlatformUtil {
    /**
     * Where media sound plays now: "HEADPHONES" (wired or USB headset), "BLUETOOTH" (A2DP, SCO,
     * hearing aid), else "SPEAKER". A saved volume is restored only on the same route.
     */
    public static String currentAudioRoute(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return "UNKNOWN";
        String route = "SPEAKER";
        for (AudioDeviceInfo device : am.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            int type = device.getType();
            if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                    || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                // A wired headset takes the sound over any Bluetooth device.
                return "HEADPHONES";
            }
            if (type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                    || type == AudioDeviceInfo.TYPE_HEARING_AID) {
                route = "BLUETOOTH";
            }
        }
        return route;
    }
}
