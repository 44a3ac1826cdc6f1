/*
 * Launches host tasks on the host's scope for a screenshot job, using an atomic started flag so
 * the start task runs once until release clears it. register also adds this job to a lazily
 * created activity tracker's listener list and launches another task.
 */
package BriveVo;

import java.util.concurrent.atomic.AtomicBoolean;

public final class EewScreenshotJob {

    public final AtomicBoolean screenshotStarted = new AtomicBoolean(false);
    public final AtomicBoolean screenshotPending = new AtomicBoolean(false);
    public final ScreenshotJobHost host;

    public EewScreenshotJob(ScreenshotJobHost host) {
        this.host = host;
    }

    public final void cancel() {
        // Unlike release, cancel leaves the started flag set.
        if (screenshotStarted.get()) {
            ScreenshotJobHost jobHost = host;
            HostTask task = new HostTask(jobHost, null, 5);
            ListSorter.launch(jobHost.scope, jobHost.dispatcher, task);
        }
    }

    public final void start() {
        // Only the call that flips the flag from false to true launches the start task, so
        // concurrent or repeated calls start it once.
        if (screenshotStarted.compareAndSet(false, true)) {
            ScreenshotJobHost jobHost = host;
            HostTask task = new HostTask(jobHost, null, 0);
            ListSorter.launch(jobHost.scope, jobHost.dispatcher, task);
        }
    }

    public final void register(ActivityTracker tracker) {
        screenshotPending.set(true);
        synchronized (tracker.lock) {
            AppActivityTracker lifecycle = tracker.state;
            if (lifecycle == null) {
                lifecycle = new AppActivityTracker();
                tracker.state = lifecycle;
            }
            synchronized (lifecycle.lock) {
                lifecycle.activityListeners.add(this);
            }
        }
        ScreenshotJobHost jobHost = host;
        HostTask pollingTask = new HostTask(jobHost, null, 3);
        ListSorter.launchDefault(jobHost.scope, null, null, pollingTask, 3);
    }

    public final void release() {
        // Clearing the flag here lets a later start launch again; if the job was not started,
        // nothing is launched.
        boolean hasPendingJob = screenshotStarted.getAndSet(false);
        if (!hasPendingJob) {
            return;
        }
        ScreenshotJobHost jobHost = host;
        HostTask task = new HostTask(jobHost, null, 4);
        ListSorter.launch(jobHost.scope, jobHost.dispatcher, task);
    }
}
