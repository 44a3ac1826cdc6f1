/*
 * Keeps the view only weakly, plus its class name captured once.
 */
package BriveVo;

import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewInfo {
    public final WeakReference viewState;
    public final String viewClassName;

    public ViewInfo(View view) {
        this.viewState = new WeakReference(view);
        // Null for anonymous or local view classes.
        this.viewClassName = view.getClass().getCanonicalName();
    }
}
