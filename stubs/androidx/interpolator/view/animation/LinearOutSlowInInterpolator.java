// Stand-in for androidx.interpolator's LinearOutSlowInInterpolator (interpolator is not on the class path; material's motion uses it):
// the Material "linear out, slow in" easing, the cubic Bezier curve (0f, 0f, 0.2f, 1f) from (0,0) to (1,1).
package androidx.interpolator.view.animation;

import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;

public class LinearOutSlowInInterpolator implements Interpolator {
    private final Interpolator curve = new PathInterpolator(0f, 0f, 0.2f, 1f);

    public LinearOutSlowInInterpolator() {
    }

    @Override
    public float getInterpolation(float input) {
        return curve.getInterpolation(input);
    }
}
