package BriveVo;

import android.content.Context;
import android.media.AudioManager;

/**
 * Lends the media stream its full volume while an alert sound plays, and gives the user's own
 * level back afterwards. The alert's loudness is then set on the player itself (volumePercent).
 */
public final class MediaVolumeHelper {

    // The user's media volume before the loan; -1 while nothing is on loan.
    static int savedVolume = -1;

    /**
     * Only the first loan saves the user's level, so a second alert sound does not save the
     * already raised level as the user's.
     */
    public static synchronized void loanMediaVolume(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return;
        if (savedVolume < 0) savedVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), 0);
    }

    /**
     * Does nothing when no volume is on loan, so repeated calls are harmless.
     */
    public static synchronized void restoreVolume(Context context) {
        if (savedVolume < 0 || context == null) return;
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (am == null) return;
        try {
            am.setStreamVolume(AudioManager.STREAM_MUSIC, savedVolume, 0);
        } catch (SecurityException e) {
            // Do-not-disturb can refuse volume changes; the level stays as it is.
            AppUtil.reportSafely("MediaVolumeHelper：恢復音量失敗", e);
        }
        savedVolume = -1;
    }
}
