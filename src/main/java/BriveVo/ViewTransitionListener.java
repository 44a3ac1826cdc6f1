/*
 * Base for view transition callbacks: onAttached is an optional no-op; progress and visibility
 * must be implemented.
 */
package BriveVo;

import android.view.View;

public abstract class ViewTransitionListener {
    public void onAttached(View v) {
    }

    public abstract void onProgress(View v, float value);

    public abstract void onVisibility(View v, int value);
}
