/*
 * Maps a timestamp to a value between 0 and 1 in three phases. Before fadeInStart the value is 0.
 * After that it ramps linearly up to 0.5 over fadeInDuration. Once fadeOutStart is non-negative
 * and reached, it ramps from 1 - minAlpha up to 1 over fadeOutDuration.
 */
package BriveVo;

import androidx.core.math.MathUtils;

public final class ProgressCurve {
    public int steps;
    public long durationMs;
    public long fadeOutStart;
    public float startScale;
    public float minAlpha;
    public int fadeOutDuration;
    public int fadeInDuration;
    public float endScale;
    public long fadeInStart;

    public final float valueAt(long time) {
        long fadeInStartAt = this.fadeInStart;
        if (time < fadeInStartAt) {
            return 0.0f;
        }
        long fadeOutStartAt = this.fadeOutStart;
        if (fadeOutStartAt >= 0 && time >= fadeOutStartAt) {
            float elapsed = (float) (time - fadeOutStartAt);
            float progress = MathUtils.clamp(elapsed / this.fadeOutDuration, 0.0f, 1.0f);
            float alpha = this.minAlpha;
            // Example: with minAlpha 0.4, halfway through the fade-out progress is 0.5, giving
            // 0.5*0.4 + 0.6 = 0.8.
            return (progress * alpha) + (1.0f - alpha);
        }
        float elapsedIn = (float) (time - fadeInStartAt);
        return MathUtils.clamp(elapsedIn / this.fadeInDuration, 0.0f, 1.0f) * 0.5f;
    }
}
