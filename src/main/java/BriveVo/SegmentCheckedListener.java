package BriveVo;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Checked listener of a map screen's data-kind segment group (kind 0): when a button becomes
 * checked, its data kind is passed to the controller's listener. Unchecks are ignored.
 */
public final class SegmentCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final int kind;
    public final MapTypeController controller;

    public SegmentCheckedListener(int kind, MapTypeController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (!isChecked) return;
        DataTypeDefinition def = controller.kindsByButtonId.get(checkedId);
        // Buttons without a definition and a controller without a listener change nothing.
        if (def != null && controller.listener != null) {
            controller.listener.onKindSelected(def.showKind);
        }
    }
}
