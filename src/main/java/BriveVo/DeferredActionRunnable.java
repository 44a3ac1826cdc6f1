/*
 * Runs one deferred step on a target whose type depends on the action code. Case 1 forms a frame
 * loop: while the compass is animating, it updates the amplitude, angle and rest timer from
 * SystemClock.uptimeMillis. It then posts the view's animationRunnable so the step runs again.
 */
package BriveVo;

import android.os.SystemClock;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import com.drameto.TaiwanWeatherInformation.common.ui.view.WindCompassView;
import com.drameto.TaiwanWeatherInformation.weatherforecast.imageplayer.WeatherImagePlayerActivity;

/**
 * action 0 subscribes the player observers, 1 runs one compass frame, 2 completes a request with
 * null, and any other value has the transport work initializer schedule its stored contexts.
 */
public final class DeferredActionRunnable implements Runnable {
    public final int action;
    public final Object target;

    public DeferredActionRunnable(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        int action = this.action;
        switch (action) {
            case 0:
                WeatherImagePlayerActivity owner       = (WeatherImagePlayerActivity) target;
                int i4 = WeatherImagePlayerActivity.DEFAULT_SECTION;
                ObserveImageViewModel viewModel = owner.viewModel;
                // Without a view model nothing is subscribed. Otherwise observer indexes 0 to 3
                // pair with frames, loading, ready and errorMessage, all bound to the activity's
                // lifecycle.
                if (viewModel == null) return;
                viewModel.frames.observe(owner, new ImagePlayerObserver(owner, 0));
                owner.viewModel.loading.observe(owner, new ImagePlayerObserver(owner, 1));
                owner.viewModel.ready.observe(owner, new ImagePlayerObserver(owner, 2));
                owner.viewModel.errorMessage.observe(owner, new ImagePlayerObserver(owner, 3));
                return;
            case 1:
                WindCompassView windCompassView  = (WindCompassView) target;
                if (windCompassView.animating) {
                    long uptimeMillis             = SystemClock.uptimeMillis();
                    // Elapsed time is capped at 100 ms. After a 250 ms stall, the amplitude eases
                    // as if only 100 ms had passed.
                    float elapsedMs = Math.min(100.0f, uptimeMillis - windCompassView.animationStart);
                    windCompassView.animationStart = uptimeMillis;
                    float alpha = windCompassView.amplitudeScale;
                    if (alpha > 1.0f) {
                        // Moves amplitudeScale toward 1 by elapsed/600 of the gap. With 2.0 and 60
                        // ms it becomes 2.0 − 1.0 × 0.1 = 1.9. Once below 1.01 it snaps to exactly
                        // 1, which ends the easing.
                        windCompassView.amplitudeScale = ((1.0f - alpha) * Math.min(1.0f, elapsedMs / 600.0f)) + alpha;
                        if (windCompassView.amplitudeScale < 1.01f) {
                            windCompassView.amplitudeScale = 1.0f;
                        }
                    }
                    // A positive phaseElapsed means the needle rests until that uptime, and
                    // startOscillation is called once it is reached. No invalidate happens in this
                    // resting branch.
                    long nextShiftAt = windCompassView.phaseElapsed;
                    if (nextShiftAt > 0) {
                        if (uptimeMillis >= nextShiftAt) {
                            windCompassView.startOscillation(uptimeMillis);
                        }
                    } else {
                        long turnDuration  = windCompassView.phaseDuration;
                        // A zero or negative duration counts as already finished, which also
                        // avoids dividing by zero.
                        float progress = turnDuration <= 0 ? 1.0f : ((float) (uptimeMillis - windCompassView.phaseStart)) / turnDuration;
                        if (progress >= 1.0f) {
                            windCompassView.angle = windCompassView.targetAngle;
                            // At the end the angle lands on the target. The next turn is scheduled
                            // between 300 and just under 1600 ms later, since Math.random returns
                            // a value in [0, 1).
                            windCompassView.phaseElapsed = uptimeMillis + 300 + ((long) (Math.random() * 1300.0d));
                        } else {
                            // 以餘弦曲線緩動至目標角度
                            windCompassView.angle = ((windCompassView.targetAngle - windCompassView.startAngle) * ((float) (0.5d - (Math.cos(3.141592653589793d * progress) * 0.5d)))) + windCompassView.startAngle;
                        }
                        windCompassView.invalidate();
                    }
                    // Reposting each frame keeps the loop alive. Once animating is false, the
                    // runnable returns without posting and the loop stops.
                    windCompassView.postOnAnimation(windCompassView.animationRunnable);
                    return;
                }
                return;
            case 2:
                ActionRequest request        = (ActionRequest) target;
                request.source.getAction();
                // The callback always receives null here.
                request.callback.onResult(null);
                return;
            default:
                WorkInitializer owner2                 = (WorkInitializer) target;
                // Any action other than 0, 1 or 2 reaches this branch.
                owner2.ensureContextsScheduled();
                return;
        }
    }
}
