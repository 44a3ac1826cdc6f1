package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.custom.EEWLayoutSettingActivity;

/**
 * Clicks on a layout card of the layout-setting screen. Kind 0 is the card's "測試" button: it runs
 * the local EEW demo. Kind 1 is the card itself: the layout becomes the one in use and is selected.
 */
public final class LayoutCardClickListener implements View.OnClickListener {
    public final EEWLayoutSettingActivity activity;
    public final EEWPanelLayout type;
    public final int kind;

    public LayoutCardClickListener(EEWLayoutSettingActivity activity, EEWPanelLayout type, int kind) {
        this.activity = activity;
        this.type = type;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                try {
                    // No deep link, so the demo alert gets random values.
                    activity.startActivity(EEWActivity.buildDemoIntent(activity, null));
                } catch (Exception | Error e) {
                    AppUtil.reportSafely("EEWLayoutSetting：測試版型開不起來", e);
                }
                return;
            default:
                SettingsStore.getInstance(activity, "earthquake_settings").putString("eew_panel_layout", type.key);
                activity.selectLayout(type);
                return;
        }
    }
}
