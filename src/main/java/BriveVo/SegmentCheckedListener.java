package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;
import com.drameto.TaiwanWeatherInformation.earthquake.EarthquakeReport.activity.EarthquakeReportGISActivity;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Checked listener of a map screen's data-kind segment group. Kind 0: when a button becomes
 * checked, its data kind is passed to the controller's listener. Kind 1: the earthquake report
 * map's magnitude/intensity toggle, which switches the screen and its view model to that kind.
 * Unchecks are ignored.
 */
public final class SegmentCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final int kind;
    public final MapTypeController controller;
    public final EarthquakeReportGISActivity activity;

    public SegmentCheckedListener(int kind, MapTypeController controller) {
        this.kind = kind;
        this.controller = controller;
        this.activity = null;
    }

    public SegmentCheckedListener(int kind, EarthquakeReportGISActivity activity) {
        this.kind = kind;
        this.controller = null;
        this.activity = activity;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (!isChecked) return;
        if (this.kind == 1) {
            // Any button other than the intensity one means magnitude, the screen's start kind.
            ShowDataKind selected = checkedId == DetailIds.button_mode_intensity
                    ? ShowDataKind.QUAKE_INTENSITY : ShowDataKind.QUAKE_MAGNITUDE;
            activity.currentDataKind = selected;
            if (activity.viewModel != null) {
                activity.viewModel.setDataKind(selected);
            }
            activity.onShowDataKindChanged(selected);
            return;
        }
        DataTypeDefinition def = controller.kindsByButtonId.get(checkedId);
        // Buttons without a definition and a controller without a listener change nothing.
        if (def != null && controller.listener != null) {
            controller.listener.onKindSelected(def.showKind);
        }
    }
}
