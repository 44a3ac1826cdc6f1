package BriveVo;

import android.util.SparseIntArray;

/**
 * Frame-duration histograms that FrameMetricsListener fills: trackedMetrics flags the metrics
 * recorded (bit 0: total frame duration) and metricBuckets holds one histogram per metric, frame
 * counts keyed by whole milliseconds.
 */
public final class FrameMetricsRecorder {
    public int trackedMetrics;
    public SparseIntArray[] metricBuckets;
}
