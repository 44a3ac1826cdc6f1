/*
 * Mutable per-level alert settings: a key, a label, and sound, vibrate, flash and enabled flags
 * that FeatureToggleListener changes in place.
 */
package BriveVo;

public final class FeatureSettings {
    public final String key;
    public final String label;
    /**
     * Starts true whatever the constructor is given.
     */
    public boolean enabled = true;
    public boolean sound;
    public boolean vibrate;
    public boolean flash;
    public int level;

    public FeatureSettings(String key, String label, boolean sound, boolean vibrate, boolean flash, int level) {
        this.key = key;
        this.label = label;
        this.sound = sound;
        this.vibrate = vibrate;
        this.flash = flash;
        this.level = level;
    }
}
