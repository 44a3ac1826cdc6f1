/*
 * Mutable record grouping a view, its transition values, window id, owning transition, animator
 * and tag.
 */
package BriveVo;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

public final class TransitionHolder {
    public View view;
    public TransitionValues state;
    public WindowId windowId;
    public Transition owner;
    public Animator animator;
    public String tag;

    public TransitionHolder() {
    }
}
