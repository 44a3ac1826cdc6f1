/*
 * Works out how much audio the controller has written and how long it has run, then posts both
 * with the byte count to the session output's handler.
 */
package BriveVo;

import android.os.Handler;
import android.os.SystemClock;

/** Posts the current playback progress of the active holder to its output handler. */
public final class PlaybackProgressNotifier implements ObjectConsumer {
    public static final PlaybackProgressNotifier INSTANCE = new PlaybackProgressNotifier();
    @Override
    public void accept(Object sourceHolder) {
        final SourceHolder holder = (SourceHolder) sourceHolder;
        final EventController reporter = holder.source;
        // Stale holders and controllers without a session are ignored, so only the active holder
        // of a live session reports.
        if (holder != reporter.activeHolder || reporter.session == null) return;

        final WriteState queue = reporter.writeState;
        final int bytesPerFrame = queue.bytesPerFrame;
        final long estimatedDurationUs;
        if (bytesPerFrame != -1) {
            // Written bytes divided by bytes per frame give whole frames; for example, 88200 bytes
            // at 4 bytes per frame give 22050 frames, converted at the track's sample rate.
            final long frames = ((ByteCounter) queue.counter).count / bytesPerFrame;
            final AudioOutput player = reporter.audioOutput;
            estimatedDurationUs = AudioMath.framesToDurationUs(player.track.getSampleRate(), frames);
        } else {
            // unset time
            estimatedDurationUs = -9223372036854775807L;
        }

        // This uses elapsedRealtime, so startTimeMs has to come from the same clock for the
        // difference to mean anything.
        final long delayMs = SystemClock.elapsedRealtime() - reporter.startTimeMs;
        final CodecSession renderer = reporter.session;
        final int currentIndex = ((ByteCounter) reporter.writeState.counter).count;
        final SessionComponents plumbing = (SessionComponents) renderer.components;
        final PlaybackOutput variant = plumbing.output;
        final long durationMs = AudioMath.usToMs(estimatedDurationUs);
        final Handler handler = variant.handler;
        if (handler != null) {
            handler.post(new OutputRunnable(variant, currentIndex,
                    durationMs, delayMs));
        }
    }
}
