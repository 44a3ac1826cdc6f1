package BriveVo;

import android.animation.Animator;
import android.view.View;
import android.view.WindowId;

/**
 * Plain mutable holder. Every field is public and starts out null.
 */
public final class TransitionHolder {
    public View view;
    public ViewState state;
    public WindowId windowId;
    public TransitionInfo owner;
    public Animator animator;
    public String tag;

    public TransitionHolder() {
    }
}
