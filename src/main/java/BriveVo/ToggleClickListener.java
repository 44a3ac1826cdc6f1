package BriveVo;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.button.MaterialButton;
import com.drameto.TaiwanWeatherInformation.disasterprevention.DisasterPreventionMapActivity;

import android.view.View;

/**
 * Toggle clicks. kind 3 with a BottomSheetController: a tap on the sheet header expands a
 * collapsed sheet and collapses an expanded one. With the disaster-prevention map, kinds 0 to 5
 * (the MarkerType ordinals) turn that facility layer on or off.
 */
public final class ToggleClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ToggleClickListener(int kind, BottomSheetController controller) {
        this.kind = kind;
        this.target = controller;
    }

    public ToggleClickListener(DisasterPreventionMapActivity activity, int kind) {
        this.kind = kind;
        this.target = activity;
    }

    @Override
    public final void onClick(View view) {
        if (target instanceof BottomSheetController) {
            BottomSheetController controller = (BottomSheetController) target;
            if (controller.behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                controller.collapse();
            } else {
                controller.expand();
            }
            return;
        }
        DisasterPreventionMapActivity activity = (DisasterPreventionMapActivity) target;
        if (activity.gridCache == null) return;
        MarkerType type = MarkerType.values()[kind];
        boolean on = !activity.gridCache.getVisibleLayers().contains(type);
        switch (kind) {
            case 0:
                // Evacuation shelters have no loading step: the layer switches at once.
                activity.gridCache.setLayerVisible(type, on);
                activity.refreshOverlays();
                break;
            case 1:
                activity.setAirDefenseShelterVisible(on);
                break;
            case 2:
                activity.setPoliceStationVisible(on);
                break;
            case 3:
                activity.setFireStationVisible(on);
                break;
            case 4:
                activity.setCoolPointVisible(on);
                break;
            default:
                activity.setWaterDispenserVisible(on);
                break;
        }
        activity.updateToggleButton((MaterialButton) view, on);
        DisasterPreventionMapActivity.saveLayerState(DisasterPreventionMapActivity.facilityTypeName(type), on);
    }
}
