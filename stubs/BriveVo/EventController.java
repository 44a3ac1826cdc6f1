// Stand-in for the Mobile Ads SDK internal controller of one media playback session of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the members called; no ad ever fills, so no media is ever played).
package BriveVo;

import java.util.concurrent.atomic.AtomicInteger;

public class EventController {
    /** Number of live controllers. */
    public static final AtomicInteger activeCount = new AtomicInteger();

    /** The request whose state a released attachment waits on. */
    public TrackedRequest request;

    /** The holder whose events count: the current one and the one progress is reported for. */
    public SourceHolder current;
    public SourceHolder activeHolder;
    public boolean active;
    public boolean pendingSync;
    /** elapsedRealtime when playback started. */
    public long startTimeMs;
    /** The codec session, the write state and the audio output of the playback (none while nothing plays). */
    public CodecSession session;
    public WriteState writeState;
    public AudioOutput audioOutput;
}
