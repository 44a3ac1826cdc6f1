package BriveVo;

import android.view.View;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

/**
 * Click on a data-kind button of a map screen's segment group: reports the choice. The kind
 * itself changes through the group's checked listener (SegmentCheckedListener).
 */
public final class SegmentClickListener implements View.OnClickListener {
    public final MapTypeController controller;
    public final int buttonId;
    public final ShowDataKind kind;

    public SegmentClickListener(MapTypeController controller, int buttonId, ShowDataKind kind) {
        this.controller = controller;
        this.buttonId = buttonId;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Analytics failures never reach the click.
        try {
            AnalyticsEvents.logMenuSelect("data_kind", String.valueOf(kind), controller.activity.getCurrentScreenName());
        } catch (Exception | Error ignored) {
        }
    }
}
