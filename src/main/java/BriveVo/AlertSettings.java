package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.IntensityLevel;

/**
 * The EEW screen's sound, vibration and flash switches. applyIntensity sets them from the stored
 * effect settings for the alert's intensity; the screen's buttons flip them (ClickListener).
 */
public final class AlertSettings {
    public boolean soundEnabled;
    public boolean vibrateEnabled;
    public boolean flashEnabled;
    public EewPreferenceManager store;
    // Kind 4 with the EewCoordinator as target: the buttons reach the alert effects through it.
    public CacheStore changeListener;

    /**
     * An effect is on when its master switch and the switch of the intensity's level are both on.
     */
    public final void applyIntensity(float intensity) {
        String level = IntensityLevel.fromValue(intensity).getKeySuffix();
        soundEnabled = EewPreferenceManager.isAllSoundEnabled() && EewPreferenceManager.isSoundEnabledFor(level);
        vibrateEnabled = EewPreferenceManager.isAllVibrateEnabled() && EewPreferenceManager.isVibrateEnabledFor(level);
        flashEnabled = EewPreferenceManager.isAllFlashlightEnabled() && EewPreferenceManager.isFlashlightEnabledFor(level);
    }
}
