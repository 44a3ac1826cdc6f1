package BriveVo;

import android.view.View;

/**
 * Holds the custom action view of a menu's reload item, which receives the clicks itself.
 */
public final class ActionViewHolder {
    public final View actionView;

    public ActionViewHolder(View actionView) {
        this.actionView = actionView;
    }
}
