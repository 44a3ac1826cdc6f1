/*
 * Stand-in for ViewAnimator of florent37 ViewAnimator (com.github.florent37:viewanimator), which the
 * registry does not serve. It holds only the members the app calls:
 * animate(view).translationY(y).interpolator(i).duration(ms).start(), which runs an
 * ObjectAnimator on the view.
 */
package com.github.florent37.viewanimator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

public class ViewAnimator {

    private final View view;

    private final List<Animator> animators = new ArrayList<>();

    private long duration = 300;

    private Interpolator interpolator;

    private ViewAnimator(View view) {
        this.view = view;
    }

    public static ViewAnimator animate(View view) {
        return new ViewAnimator(view);
    }

    /** Moves the view from where it stands now to each given translationY in turn. */
    public ViewAnimator translationY(float... y) {
        float[] values = new float[y.length + 1];
        values[0] = view.getTranslationY();
        System.arraycopy(y, 0, values, 1, y.length);
        animators.add(ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, values));
        return this;
    }

    public ViewAnimator interpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    public ViewAnimator duration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator start() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        set.start();
        return this;
    }
}
