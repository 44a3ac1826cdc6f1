package BriveVo;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

/**
 * Audio output lookups of the alert sound code.
 */
public final class DelayCalculator {
    /**
     * The AudioDeviceInfo type of the headphones sound plays through: a wired or USB headset
     * before a Bluetooth one. TYPE_UNKNOWN (0) when none is connected or the lookup fails.
     */
    public static int getConnectionState(Context context) {
        try {
            AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            if (am == null) return AudioDeviceInfo.TYPE_UNKNOWN;
            int found = AudioDeviceInfo.TYPE_UNKNOWN;
            for (AudioDeviceInfo device : am.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                int type = device.getType();
                if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                    return type;
                }
                if (type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                        || type == AudioDeviceInfo.TYPE_HEARING_AID) {
                    found = type;
                }
            }
            return found;
        } catch (Exception | Error e) {
            AppUtil.reportSafely("DelayCalculator.getConnectionState", e);
            return AudioDeviceInfo.TYPE_UNKNOWN;
        }
    }
}
