package BriveVo;

/**
 * What a settings screen switch does when toggled (SettingsToggleListener): mode 1 the show-ads
 * switch, mode 2 the background image switch.
 */
public final class SettingsSwitchAction {
    public final SettingsFragment fragment;
    public final int mode;

    public SettingsSwitchAction(SettingsFragment fragment, int mode) {
        this.fragment = fragment;
        this.mode = mode;
    }
}
