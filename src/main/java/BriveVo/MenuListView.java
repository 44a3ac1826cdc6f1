package BriveVo;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

/**
 * A popup menu's list (the part of AppCompat's restricted DropDownListView that DispatchRunnable4
 * uses): the item drawn as pressed while a drag selects it, and a public refresh of the drawable
 * state once that press is dropped.
 */
public class MenuListView extends ListView {
    /** The item shown pressed by a drag-to-open gesture; null when none. */
    public View pressedView;

    public MenuListView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
