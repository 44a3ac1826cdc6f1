package BriveVo;

import android.widget.TextView;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.custom.EEWIntensityBox;

/**
 * Posted by EEWIntensityBox after a measure pass (kind 4): re-finds the place TextView up the
 * tree, applies the stacked mode to it and refreshes the texts.
 */
public final class BoxRefreshTask implements Runnable {
    public final int kind;
    public final EEWIntensityBox box;

    public BoxRefreshTask(int kind, EEWIntensityBox box) {
        this.kind = kind;
        this.box = box;
    }

    @Override
    public final void run() {
        EEWIntensityBox box = this.box;
        // Cleared first so a later measure pass can post again.
        box.refreshPending = false;
        TextView target = box.findPlaceTarget();
        box.descriptionView = target;
        box.lastStacked = box.stacked;
        box.applyStackedLayout(target, box.stacked);
        box.updateContentDescription();
    }
}
