/*
 * Adapts one object to both an EventCallback and an androidx lifecycle Observer, routing every
 * value to onEvent, where the variant chosen at construction picks the handling. Variant 0 scrolls
 * the activity's parallax background for scroll-type ResumeEvent values. Any other variant treats
 * the value as a Boolean and hands it, wrapped in an ActionRunnable, to AppUtil.runSafely.
 */
package BriveVo;

import androidx.lifecycle.Observer;

import com.drameto.TaiwanWeatherInformation.common.ui.view.MotionParallaxBackgroundView;

public final class ActivityObserver implements EventCallback, Observer {
    public final RefreshTask activity;
    /**
     * Selects the branch in onEvent: 0 for scroll events, any other value for the Boolean case.
     */
    public final int variant;

    public ActivityObserver(RefreshTask activity, final int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    /** As an observer of the main view model's events. */
    @Override
    public final void onChanged(Object event) {
        onEvent(event);
    }

    @Override
    public final void onEvent(Object event) {
        RefreshTask task = this.activity;
        switch (this.variant) {
            case 0:
                // Other events of the view model (resume) are not scroll events.
                ResumeEvent motionEvent = event instanceof ResumeEvent ? (ResumeEvent) event : null;
                if (motionEvent != null) {
                    // Anything thrown while scrolling is caught here so it does not reach the
                    // event source.
                    try {
                        // Only type 3 events move the background, using value as the vertical
                        // offset; e.g. value 120 scrolls to (0, 120).
                        if (motionEvent.type == 3) {
                            final int offset = motionEvent.value;
                            MotionParallaxBackgroundView backgroundView = task.activity.parallaxBackgroundView;
                            if (backgroundView != null) {
                                backgroundView.scrollTo(0, offset);
                            }
                        }
                    } catch (Error |
                             Exception error) {
                        error.getMessage();
                    }
                }
                break;
            default: // bottom live dot visibility
                // The cast throws ClassCastException if this variant receives a non-Boolean value.
                Boolean isVisible = (Boolean) event;
                ActionRunnable action = new ActionRunnable(task, 0, isVisible);
                AppUtil.runSafely(action, "ActivityInitializer.setBottomLiveDot");

        }
    }
}
