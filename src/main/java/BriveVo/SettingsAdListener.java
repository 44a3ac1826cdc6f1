package BriveVo;

/**
 * Keeps the settings screen's ad rows current while it is shown: a change of the ad-free window
 * refreshes the ad status on the main thread.
 */
public final class SettingsAdListener implements AdListener3 {
    public final SettingsFragment fragment;

    public SettingsAdListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdFreeChanged() {
        fragment.mainHandler.post(fragment.refreshRunnable);
    }
}
