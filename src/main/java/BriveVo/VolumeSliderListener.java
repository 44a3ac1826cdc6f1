/*
 * Handles slider changes, with kind choosing the target. Kind 0 saves a user-set headphone volume
 * for an EarthquakeAlertEffectsActivity and applies it to its playing MediaPlayer; any other kind
 * moves an ImagePlayer to the chosen frame.
 */
package BriveVo;

import com.google.android.material.slider.Slider;

import android.media.MediaPlayer;

import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeAlertEffectsActivity;

public final class VolumeSliderListener implements Slider.OnChangeListener {
    public final int kind;
    public final Object target;

    public VolumeSliderListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onValueChange(Slider slider, float value, boolean fromUser) {
        switch (this.kind) {
            case 0:
                EarthquakeAlertEffectsActivity activity = (EarthquakeAlertEffectsActivity) this.target;
                if (fromUser) {
                    int volume = (int) value;
                    // Throws NullPointerException when settings is null, before anything is saved.
                    activity.settings.getClass();
                    // Only the stored value is clamped to 0..80: dragging to 95 saves 80, while
                    // the warning and player level use 95.
                    int clampedVolume = Math.max(0, Math.min(80, volume));
                    SettingsStore.getInstanceIfInitialized("earthquake_settings").putInt(clampedVolume, "headphone_volume");
                    activity.updateVolumeWarning(volume);
                    MediaPlayer player = activity.mediaPlayer;
                    if (player != null && player.isPlaying()) {
                        float level = VolumeConverter.percentToVolume(volume);
                        activity.mediaPlayer.setVolume(level, level);
                    }
                }
                break;
            default:
                ImagePlayer imagePlayer = (ImagePlayer) this.target;
                // Rounds to the nearest frame, e.g. 2.5 shows frame 3.
                int frame = Math.round(value);
                if (fromUser) {
                    if (frame != imagePlayer.frameIndex) {
                        imagePlayer.showFrame(frame);
                    }
                }
        }
    }


}
