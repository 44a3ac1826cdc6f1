package BriveVo;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.IntensityLevel;

import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeAlertEffectsActivity;

/**
 * Taps on the alert effects screen; kind says which: 0 sound card, 1 vibrate card, 3 guide card,
 * 4 flashlight card (each flips its switch and applies it), 2 the headphone test button, which
 * plays the alert sounds from the lowest intensity up at the headphone volume limit, or stops a
 * test that is playing.
 */
public final class CardClickListener implements View.OnClickListener {
    public final EarthquakeAlertEffectsActivity activity;
    public final int kind;

    public CardClickListener(EarthquakeAlertEffectsActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                flip(activity.soundSwitch, 0);
                break;
            case 1:
                flip(activity.vibrateSwitch, 1);
                break;
            case 3:
                flip(activity.guideSwitch, 2);
                break;
            case 4:
                flip(activity.flashlightSwitch, 3);
                break;
            default:
                if (activity.isTestPlaying) {
                    activity.stopTestSound();
                } else {
                    activity.playingIndex = 0;
                    playTestSound(activity);
                }
                break;
        }
    }

    // The switch's own SwitchListener saves the new state; toggleSwitch marks the change as a card tap.
    public final void flip(com.google.android.material.materialswitch.MaterialSwitch sw, int switchKind) {
        if (sw == null || !sw.isEnabled()) return;
        activity.toggleSwitch(sw);
    }

    /**
     * Plays the sound of intensity level playingIndex; when it ends the next level follows, and
     * after the last one the test stops.
     */
    public static void playTestSound(EarthquakeAlertEffectsActivity activity) {
        IntensityLevel[] levels = IntensityLevel.values();
        if (activity.playingIndex >= levels.length) {
            activity.stopTestSound();
            return;
        }
        try {
            if (activity.mediaPlayer != null) {
                activity.mediaPlayer.release();
                activity.mediaPlayer = null;
            }
            activity.requestAudioFocus();
            MediaVolumeHelper.loanMediaVolume(activity);
            MediaPlayer player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build());
            int resId = levels[activity.playingIndex].getSoundResourceId();
            player.setDataSource(activity, Uri.parse("android.resource://" + activity.getPackageName() + "/" + resId));
            player.prepare();
            float level = VolumeConverter.percentToVolume(EewPreferenceManager.getHeadphoneVolume());
            player.setVolume(level, level);
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (!activity.isTestPlaying) return;
                    activity.playingIndex++;
                    playTestSound(activity);
                }
            });
            activity.mediaPlayer = player;
            activity.isTestPlaying = true;
            activity.updatePlayIcon(true);
            player.start();
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EarthquakeAlertEffectsActivity：播放測試音效失敗", e);
            activity.stopTestSound();
            activity.updatePlayIcon(false);
            activity.isTestPlaying = false;
        }
    }
}
