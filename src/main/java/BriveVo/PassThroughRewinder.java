package BriveVo;

import com.bumptech.glide.load.data.DataRewinder;

/**
 * Rewinder for data that needs no rewinding: it hands the same object back every time and has
 * nothing to release.
 */
public final class PassThroughRewinder implements DataRewinder {
    public final Object data;

    public PassThroughRewinder(Object data) {
        this.data = data;
    }

    @Override
    public final Object rewindAndGet() {
        return this.data;
    }

    @Override
    public final void cleanup() {
        // Nothing was opened for this data, so there is nothing to close.
    }
}
