package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

/**
 * Observes a map screen's view-model state. kind 0: the UI result (ForecastResult) goes to
 * handleResult; kind 1: the data kind checks its segment button; kind 2: the time index moves
 * the seek bar.
 */
public final class MapStateObserver implements EventCallback {
    public final BaseMapActivity activity;
    public final int kind;

    public MapStateObserver(BaseMapActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object value) {
        switch (kind) {
            case 0:
                activity.handleResult((ForecastResult) value);
                break;
            case 1: {
                MapTypeController controller = activity.mapTypeController;
                if (value == null || controller == null || controller.toggleGroup == null) break;
                for (DataTypeDefinition def : controller.kindsByButtonId.values()) {
                    // Checking the button already checked is skipped, so no change is reported twice.
                    if (def.showKind == (ShowDataKind) value && controller.toggleGroup.getCheckedButtonId() != def.buttonId) {
                        controller.toggleGroup.check(def.buttonId);
                        break;
                    }
                }
                break;
            }
            default: {
                SeekBarListener listener = activity.seekBarListener;
                if (value instanceof Integer && listener != null && listener.seekBar != null && (Integer) value >= 0) {
                    listener.seekBar.setProgress((Integer) value);
                }
                break;
            }
        }
    }
}
