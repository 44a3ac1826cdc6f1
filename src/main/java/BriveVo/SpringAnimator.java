/*
 * Drives a spring animation of one property of a target object. start sets the spring's final
 * position and thresholds, then registers this animator with the per-thread AnimationHandler. That
 * handler's frame callback is posted to the Choreographer when the first animator joins.
 * notifyUpdate writes a computed value back through the property, and skipToEnd flags a running
 * animation to finish. start and skipToEnd must run on the handler's looper thread.
 */
package BriveVo;

import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Looper;
import android.util.AndroidRuntimeException;
import android.view.Choreographer;

import java.util.ArrayList;

public final class SpringAnimator {
    public static final AnimationPropertyType TRANSLATION_X = new AnimationPropertyType(3);
    public static final AnimationPropertyType TRANSLATION_Y = new AnimationPropertyType(4);
    public static final AnimationPropertyType TRANSLATION_Z = new AnimationPropertyType(5);
    public static final AnimationPropertyType SCALE_X = new AnimationPropertyType(1);
    public static final AnimationPropertyType SCALE_Y = new AnimationPropertyType(2);
    public static final AnimationPropertyType ALPHA = new AnimationPropertyType(0);
    public float currentValue = 0.0f;
    /**
     * Float.MAX_VALUE means no start value has been taken yet. start reads one from the property
     * unless started is set.
     */
    public float startValue = Float.MAX_VALUE;
    public boolean started = false;
    public boolean running = false;
    public long lastFrameTime = 0;
    public final ArrayList updateListeners = new ArrayList();
    public final ArrayList endListeners = new ArrayList();
    public final Object target;
    public final AnimationPropertyType property;
    public SpringForce springForce;
    /**
     * Smallest change worth showing for the property, chosen in the constructor. start derives the
     * spring's thresholds from it.
     */
    public float minVisibleChange;
    /**
     * Stores the target passed to start while already running, instead of restarting.
     */
    public float pendingValue;
    public boolean endRequested;

    public SpringAnimator(Object target, AnimationPropertyType property) {
        this.target = target;
        this.property = property;
        if (property == TRANSLATION_X || property == TRANSLATION_Y || property == TRANSLATION_Z) {
            this.minVisibleChange = 0.1f;
        } else if (property == ALPHA) {
            // 0.00390625 is 1/256.
            this.minVisibleChange = 0.00390625f;
        } else if (property == SCALE_X || property == SCALE_Y) {
            this.minVisibleChange = 0.002f;
        } else {
            this.minVisibleChange = 1.0f;
        }
        this.springForce = null;
        this.pendingValue = Float.MAX_VALUE;
        this.endRequested = false;
    }

    public static AnimationHandler getAnimationHandler() {
        // Each thread gets its own handler, created on first use and reused from the thread-local
        // afterwards.
        ThreadLocal threadLocal = AnimationHandler.threadLocal;
        if (threadLocal.get() == null) {
            AnimationHandler animationHandler = new AnimationHandler(new EewDataManager(2));
            threadLocal.set(animationHandler);
        }
        return (AnimationHandler) threadLocal.get();
    }

    public final void notifyUpdate(float value) {
        this.property.setValue(this.target, value);
        int i = 0;
        while (true) {
            ArrayList listeners = this.endListeners;
            if (i < listeners.size()) {
                Object listener = listeners.get(i);
                // Any listener still registered here cannot be handled and fails.
                if (listener != null) {
                    throw Helpers.castError(i, listeners);
                }
                i++;
            } else {
                // Removing nulls from the back keeps the indices of entries not yet visited
                // unchanged.
                for (int size = listeners.size() - 1; size >= 0; size--) {
                    if (listeners.get(size) == null) {
                        listeners.remove(size);
                    }
                }
                return;
            }
        }
    }

    public final void start(float finalPosition) {
        if (this.running) {
            this.pendingValue = finalPosition;
            return;
        }
        if (this.springForce == null) {
            this.springForce = new SpringForce(finalPosition);
        }
        SpringForce springForce = this.springForce;
        double position = finalPosition;
        // The new final position is stored before the range checks below, so it stays on the
        // spring even when a check rejects it.
        springForce.finalPosition = position;
        if (!(position > 3.4028234663852886E38d)) {
            if (position < -3.4028234663852886E38d) {
                Assertions.throwUnsupported("Final position of the spring cannot be less than the min value.");
                return;
            }
            // Example: a translation has minVisibleChange 0.1, which gives velocityThreshold 0.075
            // and displacementThreshold 0.075 × 62.5 = 4.6875.
            springForce.velocityThreshold = Math.abs(this.minVisibleChange * 0.75f);
            springForce.displacementThreshold = springForce.velocityThreshold * 62.5d;
            AnimationHandler animationHandler = getAnimationHandler();
            Looper looper = (Looper) animationHandler.provider.secondary;
            // Calls from any thread other than the one owning the handler's Looper are rejected.
            if (Thread.currentThread() != looper.getThread()) {
                throw new AndroidRuntimeException("Animations may only be started on the same thread as the animation handler");
            }
            if (this.running) {
                return;
            }
            this.running = true;
            // A first start reads the property's current value as the start value. Once started is
            // set, the earlier startValue is reused.
            if (!this.started) {
                this.startValue = this.property.getValue(this.target);
            }
            float value = this.startValue;
            if (value > Float.MAX_VALUE || value < -3.4028235E38f) {
                MultiTypeHandler.failIllegalArgument("Starting value need to be in between min value and max value");
                return;
            }
            AnimationHandler handler = getAnimationHandler();
            ArrayList callbacks = handler.callbacks;
            // The first active animation starts the frame callback loop.
            if (callbacks.size() == 0) {
                EewDataManager eewDataManager = handler.provider;
                TaskRunner taskRunner = handler.frameCallback;
                ((Choreographer) eewDataManager.primary).postFrameCallback(new FrameCallback(taskRunner));
                // On API 33 and above the handler also records the system animator duration scale.
                // It registers one listener for scale changes, created only once per handler.
                if (Build.VERSION.SDK_INT >= 33) {
                    handler.durationScale = ValueAnimator.getDurationScale();
                    DurationScaleListener durationScaleListener = handler.scaleListener;
                    if (durationScaleListener == null) {
                        durationScaleListener = new DurationScaleListener(handler);
                        handler.scaleListener = durationScaleListener;
                        ValueAnimator.registerDurationScaleChangeListener(durationScaleListener);
                    }
                }
            }
            // The contains check keeps an animator from being added twice to the frame list.
            if (!callbacks.contains(this)) {
                callbacks.add(this);
            }
        } else {
            Assertions.throwUnsupported("Final position of the spring cannot be greater than the max value.");
        }
    }

    public final void skipToEnd() {
        // The negated comparison makes NaN fail as well, and a ratio of 0 is refused because such
        // a spring never settles. springForce is created by start, so this needs a prior start
        // call.
        if (!(this.springForce.dampingRatio > 0.0d)) {
            Assertions.throwUnsupported("Spring animations can only come to an end when there is damping");
            return;
        }
        AnimationHandler animationHandler = getAnimationHandler();
        Looper looper = (Looper) animationHandler.provider.secondary;
        if (Thread.currentThread() != looper.getThread()) {
            throw new AndroidRuntimeException("Animations may only be started on the same thread as the animation handler");
        }
        // When the animator is not running, the call has no effect.
        if (this.running) {
            this.endRequested = true;
        }
    }
}
