package BriveVo;

import android.view.View;

public final class ViewInfo {
    public final ViewReference viewState;
    public final String viewClassName;

    public ViewInfo(View view) {
        this.viewState = new ViewReference(view);
        // getCanonicalName returns null for anonymous and local classes, so viewClassName can be
        // null.
        this.viewClassName = view.getClass().getCanonicalName();
    }
}
