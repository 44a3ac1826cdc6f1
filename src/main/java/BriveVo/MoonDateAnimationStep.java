/*
 * Self-reposting runnable that steps a moon preview toward a base time. It shows one intermediate
 * date every 70 ms until the step count is reached, then clears the activity's pending animation.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.weathercitytown.moon.MoonDetailActivity;

import java.util.Date;

public final class MoonDateAnimationStep implements Runnable {
    public MoonDateAnimationStep(MoonDetailActivity activity, int[] counter, int totalSteps, long baseTime, int stepDays) {
        this.counter = counter;
        this.totalSteps = totalSteps;
        this.baseTime = baseTime;
        this.stepDays = stepDays;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The counter is a one-element array so its value survives across reposts of this same
        // instance.
        final int step = ++this.counter[0];
        final int remaining = this.totalSteps - step;
        // With totalSteps 10, stepDays 3 and step 4, remaining is 6 and the date is 18 days before
        // baseTime; the last step shows baseTime itself.
        final Date intermediateDate = new Date(baseTime - (long) stepDays * remaining * 24L * 60L * 60L * 1000L);
        String[] labels = MoonDetailActivity.WEEKDAY_NAMES;
        this.activity.previewMoonAt(intermediateDate);
        if (remaining > 0) {
            this.activity.handler.postDelayed(MoonDateAnimationStep.this, 70L);
        } else {
            this.activity.pendingAnimation = null;
        }
    }

    public final int[] counter;
    public final int totalSteps;
    public final long baseTime;
    public final int stepDays;
    public final MoonDetailActivity activity;
}
