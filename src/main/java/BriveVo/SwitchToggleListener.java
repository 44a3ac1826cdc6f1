/*
 * Click listener that flips a stored MaterialSwitch, so a click on whatever view it is set on acts
 * on that switch. Every variant ends in the same toggle call. The variant only picks which
 * activity's static field is read first, and the clicked view passed in is ignored.
 */
package BriveVo;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.drameto.TaiwanWeatherInformation.earthquake.setting.EarthquakeSettingsActivity;
import com.drameto.TaiwanWeatherInformation.preference.NotificationAlertsActivity;

public final class SwitchToggleListener implements View.OnClickListener {
    public final int variant;
    public final MaterialSwitch switchView;

    public SwitchToggleListener(MaterialSwitch switchView, int variant) {
        this.variant = variant;
        this.switchView = switchView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                int resId = EarthquakeSettingsActivity.DEFAULT_ZERO;
                // toggle flips the checked state through setChecked, so any change listener on the
                // switch runs as if the user had tapped it.
                this.switchView.toggle();
                break;
            case 1:
                int defaultFlag = NotificationAlertsActivity.defaultFlag;
                this.switchView.toggle();
                break;
            case 2:
                int defaultFlag2 = NotificationAlertsActivity.defaultFlag;
                this.switchView.toggle();
                break;
            case 3:
                int defaultFlag3 = NotificationAlertsActivity.defaultFlag;
                this.switchView.toggle();
                break;
            case 4:
                int defaultFlag4 = NotificationAlertsActivity.defaultFlag;
                this.switchView.toggle();
                break;
            default:
                this.switchView.toggle();
                break;
        }
    }
}
