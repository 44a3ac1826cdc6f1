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

    /** Typical extra output delay of a Bluetooth route (A2DP/SCO/hearing aid), in ms. */
    public static final int BLUETOOTH_DELAY_MS = 200;

    /**
     * Wired headphones add no output delay: the alert sound plays from its start.
     */
    public static void applyDelayAlternate(android.media.MediaPlayer player, Context context) {
        player.seekTo(0);
    }

    /**
     * Other routes: a Bluetooth route plays late, so the sound starts BLUETOOTH_DELAY_MS in and
     * still ends in time; the speaker and USB headsets play from the start.
     */
    public static void applyDelayCompensation(android.media.MediaPlayer player, Context context) {
        int offset = StringUtils.classify(getConnectionState(context)) == 2 ? BLUETOOTH_DELAY_MS : 0;
        // Never past the end of a very short sound.
        player.seekTo(Math.max(0, Math.min(offset, player.getDuration() - 1)));
    }
}
