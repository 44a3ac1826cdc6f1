// Stand-in for the Mobile Ads SDK internal playback event runnable of its bundled media player (not rebuilt: the SDK and its bundled media player are not served; only the constructors called; no ad ever fills, so no event is posted).
package BriveVo;

public final class OutputRunnable implements Runnable {
    public final PlaybackOutput output;
    public final Object listener;
    public final int kind;
    public final long timeMs;
    public final long delayMs;

    /** A release notice handed to listener. */
    public OutputRunnable(PlaybackOutput output, Object listener, int kind) {
        this.output = output;
        this.listener = listener;
        this.kind = kind;
        this.timeMs = 0L;
        this.delayMs = 0L;
    }

    /** A progress notice: count bytes written, timeMs of audio, delayMs since the start. */
    public OutputRunnable(PlaybackOutput output, int count, long timeMs, long delayMs) {
        this.output = output;
        this.listener = null;
        this.kind = count;
        this.timeMs = timeMs;
        this.delayMs = delayMs;
    }

    @Override
    public void run() {
        // The release notice reaches its listener with the output it came from.
        if (this.listener instanceof Callback2) {
            ((Callback2) this.listener).accept(this.output);
        }
    }
}
