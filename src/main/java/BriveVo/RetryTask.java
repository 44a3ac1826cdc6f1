/*
 * A Runnable whose kind selects one of two jobs on an untyped target. Kind 0 retries a fetch:
 * under the request's lock it starts the next attempt and a cached task, and when both finish a
 * listener runs on the request's executor with the lowered count and the time. Any other kind
 * sends a playback event, code 1018, carrying the count and time through the player's event
 * collector.
 */
package BriveVo;

import java.util.concurrent.ScheduledExecutorService;

public final class RetryTask implements Runnable {
    public final int kind;
    public final Object target;
    public final int count;
    public final long timeMs;

    public RetryTask(Object target, int count, long timeMs, int kind) {

        this.kind = kind;
        this.target = target;
        this.count = count;
        this.timeMs = timeMs;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0: {
                FetchRequest fetchRequest = (FetchRequest) this.target;
                int count = this.count;
                long timeMs = this.timeMs;
                // Synchronizing on the request orders this setup with any other code locked on the
                // same request.
                synchronized (fetchRequest) {
                    // The attempt number passed to fetch is 4 minus count: count 3 gives remaining
                    // 2 and attempt 1, count 1 gives remaining 0 and attempt 3.
                    int remaining = count - 1;
                    Task task = ((FetchRequest) fetchRequest.delegate).fetch(3 - remaining);
                    PendingTask pendingTask = ((CachedTaskRunner) fetchRequest.taskSource).ensureTask();
                    FutureHelper.whenAll(task, pendingTask)
                            .addListener((ScheduledExecutorService) fetchRequest.executor, new Unused(fetchRequest, task, pendingTask, timeMs, remaining));
                }
                return;
            }
            default: {
                PlaybackOutput playbackOutput = (PlaybackOutput) this.target;
                int count = this.count;
                long timeMs = this.timeMs;
                // getClass() throws NullPointerException at once when the target is null.
                playbackOutput.getClass();
                String tag = AudioMath.LOG_TAG;
                PlaybackEventCollector collector = playbackOutput.owner.player.eventCollector;
                PlaybackEventTime eventTime = collector.createEventTime((MediaPeriodKey) collector.periodTracker.playingPeriod);
                collector.sendEvent(eventTime, 1018, new PlaybackEvent(eventTime, count, timeMs));
                return;
            }
        }
    }
}
