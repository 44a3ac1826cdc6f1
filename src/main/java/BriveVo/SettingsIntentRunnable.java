/*
 * As a TimedRunnable, asks the host's feature flags for one test flag, passing the callback and
 * the flag id. If the run is cancelled, the callback receives null instead of a value.
 */
package BriveVo;

public final class SettingsIntentRunnable extends TimedRunnable {
    public final FlagCallback callback;
    public final int flagId;
    public final SettingsHost host;

    public SettingsIntentRunnable(SettingsHost settingsHost, FlagCallback flagCallback, int i) {
        super(settingsHost, true);
        this.callback = flagCallback;
        this.flagId = i;
        this.host = settingsHost;
    }

    @Override
    public final void onCancelled() {
        this.callback.notifyResult(null);
    }

    @Override
    public final void doWork() {
        FeatureFlags featureFlags = this.host.flags;
        NullChecks.check(featureFlags);
        featureFlags.getTestFlag(this.callback, this.flagId);
    }
}
