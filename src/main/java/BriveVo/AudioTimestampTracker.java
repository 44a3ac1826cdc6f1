/*
 * Keeps timestamp-tracking state for an AudioTrack: a reader over the track, its sample rate, a
 * listener and position fields. setState records the state and sets checkIntervalUs, and state 0
 * also clears the position fields.
 */
package BriveVo;

import android.media.AudioTrack;

/** Tracks audio timestamps and holds the desired polling interval. */
public final class AudioTimestampTracker {

    public final AudioTimestampReader timestampPoller;
    public final int sampleRate;
    public final DataLoader listener;

    public int state;
    public long checkIntervalUs;

    public long lastRawPosition;
    public long rawTimestampUs;
    public long startTimeUs;
    public long positionBaseUs;

    public AudioTimestampTracker(AudioTrack audioTrack, DataLoader listener) {
        this.timestampPoller = new AudioTimestampReader(audioTrack);
        this.sampleRate = audioTrack.getSampleRate();
        this.listener = listener;
        // Starting in state 0 leaves every position field reset.
        setState(0);
    }

    public final void setState(int state) {
        this.state = state;
        // Check intervals are 10 ms in states 0 and 1, 10 s in states 2 and 3, and 500 ms in any
        // other state.
        switch (state) {
            case 0:
                positionBaseUs = 0;
                lastRawPosition = -1;
                // 尚未取得時間戳記
                rawTimestampUs = -9223372036854775807L;
                // Microseconds from System.nanoTime, a monotonic clock that wall-clock changes do
                // not move.
                startTimeUs = System.nanoTime() / 1000L;
                checkIntervalUs = 10_000L;
                break;
            case 1:
                checkIntervalUs = 10_000L;
                break;
            case 2:
            case 3:
                checkIntervalUs = 10_000_000L;
                break;
            default:
                checkIntervalUs = 500_000L;
                break;
        }
    }
}
