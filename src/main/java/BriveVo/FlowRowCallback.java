package BriveVo;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.custom.EEWFlowRow;

/**
 * Posted by EEWFlowRow after a layout pass: tells its listener how many children were hidden.
 */
public final class FlowRowCallback implements Runnable {
    public final EEWFlowRow row;
    public final int hiddenCount;
    public final int kind;

    public FlowRowCallback(EEWFlowRow row, int hiddenCount, int kind) {
        this.row = row;
        this.hiddenCount = hiddenCount;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The listener may have been cleared between the post and this run.
        OnHiddenChangeListener listener = this.row.hiddenListener;
        if (listener != null) {
            listener.onHiddenChanged(this.hiddenCount);
        }
    }
}
