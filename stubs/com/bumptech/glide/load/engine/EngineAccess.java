// Helper, not a stand-in: the project's copy of Glide's EngineJob (BriveVo.EngineJob) drives Glide's
// package-private DecodeJob; this class sits in Glide's package only to reach it.
package com.bumptech.glide.load.engine;

public final class EngineAccess {
    private EngineAccess() {
    }

    /** DecodeJob.cancel: marks the job cancelled and cancels the step it is running. */
    public static void cancel(Runnable decodeJob) {
        ((DecodeJob<?>) decodeJob).cancel();
    }

    /**
     * DecodeJob.release: marks the job released; once its encoding is also complete (or it failed),
     * its state is cleared and it goes back to its pool.
     */
    public static void release(Runnable decodeJob) {
        ((DecodeJob<?>) decodeJob).release(false);
    }
}
