package BriveVo;

/**
 * Applies a fetched sync manifest to the sync's own settings (the "app_manifest" store): its check
 * interval, and the time of this successful check, which requestManifestSync and scheduleNextSync
 * measure the interval from.
 */
public final class ManifestSettingsStep {
    public final int kind;
    public final FlashTorchController host;

    public ManifestSettingsStep(int kind, FlashTorchController host) {
        this.kind = kind;
        this.host = host;
    }

    public final void apply(SyncManifest manifest, long now) {
        SettingsStore prefs = host.getPrefs();
        // A missing interval keeps the stored one; getCheckIntervalMillis bounds whatever is stored.
        if (manifest.checkIntervalSec != null) {
            prefs.putInt(manifest.checkIntervalSec.intValue(), "checkIntervalSec");
        }
        prefs.putLong("lastSuccessAt", now);
    }
}
