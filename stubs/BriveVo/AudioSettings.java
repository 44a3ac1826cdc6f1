// Stand-in for the Mobile Ads SDK internal app audio settings (app muted and app volume) (not rebuilt: the SDK is not served; only the members called; no ad ever fills, so no overlay is ever shown).
package BriveVo;

public class AudioSettings {
    public boolean appMuted;
    public float appVolume = 1.0f;
    public boolean enabled;

    /** Whether the settings apply; fallback is answered when they were never set. */
    public synchronized boolean isEnabled(boolean fallback) {
        return this.enabled || fallback;
    }
}
