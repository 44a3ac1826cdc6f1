package BriveVo;

import android.view.View;
import android.view.ViewGroup;

/**
 * View lookup for hand-written view bindings.
 */
public abstract class ViewLookup {

    /**
     * Searches the children of rootView (not rootView itself) for id. Null when rootView is not a
     * ViewGroup or no child holds the id.
     */
    public static View findById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        int count = group.getChildCount();
        for (int i = 0; i < count; i++) {
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }
}
