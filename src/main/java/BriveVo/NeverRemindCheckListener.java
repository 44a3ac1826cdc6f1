/*
 * Logs each toggle of the permission banner's never-remind checkbox, with its new state, as a
 * home-screen analytics event; any Exception or Error from logging is swallowed.
 */
package BriveVo;

import android.widget.CompoundButton;

public final class NeverRemindCheckListener implements CompoundButton.OnCheckedChangeListener {

    public NeverRemindCheckListener() {}

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            AnalyticsEvents.logButtonPressToggle(
                    "perm_banner_never_remind_check",
                    "home",
                    isChecked
            );
        } catch (Exception | Error ignore) {}
    }

}
