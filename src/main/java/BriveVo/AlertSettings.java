package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.earthquake.IntensityLevel;

/**
 * The EEW screen's sound, vibration and flash switches. applyIntensity sets them from the stored
 * effect settings for the alert's intensity; the screen's buttons flip them (ClickListener).
 * Also the state of a settings row (RewardedSettingsView): whether it shows, whether its lamp is
 * on, its value text (highlighted or not) and its badge text; null texts are hidden.
 */
public final class AlertSettings {
    public final boolean visible;
    public final boolean active;
    public final String valueText;
    public final boolean valueHighlighted;
    public final String badgeText;

    public AlertSettings() {
        this(false, false, null, false, null);
    }

    public AlertSettings(boolean visible, boolean active, String valueText, boolean valueHighlighted, String badgeText) {
        this.visible = visible;
        this.active = active;
        this.valueText = valueText;
        this.valueHighlighted = valueHighlighted;
        this.badgeText = badgeText;
    }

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
