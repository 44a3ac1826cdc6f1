/*
 * Animation listener that, when a fragment animation ends, posts follow-up work to the fragment's
 * container instead of running it inside the animation callback.
 */
package BriveVo;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Objects;

public final class FragmentTransitionListener implements Animation.AnimationListener
{
    public final FragmentManager manager;
    public final ViewGroup container;
    public final View view;
    public final Fragment fragment;
    /**
     * Keeps the manager, container, view and fragment so the posted runnable can reach them
     * through this listener after the animation.
     */
    public FragmentTransitionListener(FragmentManager manager, ViewGroup container, View view, Fragment frvr)
    {
        this.manager = manager;
        this.container = container;
        this.view = view;
        this.fragment = frvr;
    }
    @Override
    public final void onAnimationEnd(Animation animation)
    {
        // The runnable is built with 9 and this listener and queued on the container. It runs on a
        // later pass of the container's message queue, after onAnimationEnd has returned.
        PostedScrollRunnable runnable = new PostedScrollRunnable(9, this);
        container.post(runnable);
        if (FragmentManager.isLoggingEnabled(2))
        {
            Objects.toString(this.manager);
        }

    }
    @Override
    public final void onAnimationRepeat(Animation animation)
    {
    }
    @Override
    public final void onAnimationStart(Animation animation)
    {
        if (FragmentManager.isLoggingEnabled(2))
        {
            Objects.toString(this.manager);
            return;
        }
    }
}
