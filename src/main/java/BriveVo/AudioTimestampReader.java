package BriveVo;

import android.media.AudioTrack;

/**
 * Reads the playback timestamps of one AudioTrack for AudioTimestampTracker; it keeps the track
 * the timestamps come from.
 */
public final class AudioTimestampReader {
    public final AudioTrack audioTrack;

    public AudioTimestampReader(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
    }
}
