/*
 * Counts frames into a histogram keyed by whole milliseconds, kept in the recorder's first
 * SparseIntArray. Counting happens only when the lowest bit of the recorder's tracked-metrics mask
 * is set.
 */
package BriveVo;

import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

public final class FrameMetricsListener implements Window.OnFrameMetricsAvailableListener {
    public final FrameMetricsRecorder recorder;

    public FrameMetricsListener(FrameMetricsRecorder recorder) {
        this.recorder = recorder;
    }

    @Override
    public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int n) {
        FrameMetricsRecorder recorder = this.recorder;
        if ((recorder.trackedMetrics & 1) == 0) {
            return;
        }
        SparseIntArray buckets = ((SparseIntArray[]) recorder.metricBuckets)[0];
        long totalDuration = frameMetrics.getMetric(8);
        if (buckets != null) {
            // nanoseconds rounded to whole milliseconds
            int millis = (int) ((500000L + totalDuration) / 1000000L);
            // Example: 16,600,000 ns gives (500,000 + 16,600,000) / 1,000,000 = 17, so bucket 17
            // goes up by one. Negative durations are skipped.
            if (totalDuration >= 0L) {
                buckets.put(millis, buckets.get(millis) + 1);
            }
        }
    }
}
