package BriveVo;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * Drives the spring animators of one thread: while any animator runs, one Choreographer frame
 * callback per frame advances them all (TaskRunner kind 4 does that per-frame work).
 */
public final class AnimationHandler {
    /** One handler per thread, created by SpringAnimator.getAnimationHandler(). */
    public static final ThreadLocal threadLocal = new ThreadLocal();
    /** Choreographer (primary) and Looper (secondary) of the thread that created the handler. */
    public final EewDataManager provider;
    public final TaskRunner frameCallback = new TaskRunner(4, this);
    /** Running animators; a finished one is nulled and the list compacted after the frame. */
    public final ArrayList callbacks = new ArrayList();
    /** Start times (uptime ms) of animators that wait before their first frame. */
    public final SimpleArrayMap timestamps = new SimpleArrayMap();
    /** System animator duration scale, kept current on API 33 and up. */
    public float durationScale = 1.0f;
    public DurationScaleListener scaleListener;
    public boolean needsCleanup;

    public AnimationHandler(EewDataManager provider) {
        this.provider = provider;
    }
}
