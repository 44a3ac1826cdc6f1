// Helper, not a stand-in: the project's copy of Glide's EngineJob (BriveVo.EngineJob) drives Glide's
// package-private DecodeJob and EngineResource; this class sits in Glide's package only to reach them.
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

    /** EngineResource.acquire: one more holder of the resource. */
    public static void acquire(Resource<?> engineResource) {
        ((EngineResource<?>) engineResource).acquire();
    }

    /** EngineResource.release: one holder less; the last one hands the resource to its listener. */
    public static void release(Resource<?> engineResource) {
        ((EngineResource<?>) engineResource).release();
    }
}
