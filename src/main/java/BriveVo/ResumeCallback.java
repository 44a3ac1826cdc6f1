package BriveVo;

import com.google.android.material.badge.BadgeDrawable;

/**
 * Delayed step posted by its owner. Kind 1: the live dot on the main screen's earthquake tab
 * (target RefreshTask, argument the tab's BadgeDrawable) blinks: every 600 ms it switches between
 * full and dim alpha, as the dot inside the earthquake page does.
 * Kind 4: an EngineJob's resource is handed to one of its callbacks (Glide's CallResourceReady).
 */
public final class ResumeCallback implements Runnable {
    public final Object target;
    public final Object argument;
    /** Kind 1: true when this step shows the dot at full alpha, false when it dims it. */
    public final boolean flag;
    public final int kind;

    public ResumeCallback(Object target, Object argument, boolean flag, int kind) {
        this.target = target;
        this.argument = argument;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                RefreshTask task = (RefreshTask) target;
                BadgeDrawable badge = (BadgeDrawable) argument;
                // A step that was cancelled or replaced (badge hidden, screen gone) stops the blink.
                if (task.destroyed || task.pendingBadgeUpdate != this || !badge.isVisible()) {
                    if (task.pendingBadgeUpdate == this) {
                        task.pendingBadgeUpdate = null;
                    }
                    return;
                }
                // 255 is opaque; 38 is 0.15 of it, the dim end of the blink.
                badge.setAlpha(flag ? 255 : 38);
                task.pendingBadgeUpdate = new ResumeCallback(task, badge, !flag, 1);
                task.mainHandler.postDelayed(task.pendingBadgeUpdate, 600);
                return;
            }
            case 4: {
                // Glide's CallResourceReady (target an EngineJob, argument a callback): a callback
                // still registered gets the shared resource (one more holder) and is then dropped;
                // the job's pending count goes down either way.
                EngineJob job = (EngineJob) target;
                com.bumptech.glide.request.ResourceCallback cb = (com.bumptech.glide.request.ResourceCallback) argument;
                synchronized (cb.getLock()) {
                    synchronized (job) {
                        if (((java.util.ArrayList) job.callbacks.source).contains(new CallbackEntry(cb, com.bumptech.glide.util.Executors.directExecutor()))) {
                            job.decodeJobRunner.acquire();
                            cb.onResourceReady(job.decodeJobRunner, job.dataSource, job.isLoadedFromAlternateCacheKey);
                            job.removeCallback(cb);
                        }
                        job.decrementAndMaybeRelease();
                    }
                }
                return;
            }
        }
    }
}
