// Helper, not a stand-in: the project's copy of AppCompat's action-mode callback wrapper
// (BriveVo.ActionModeCallback onPrepareActionMode/onDestroyActionMode) reads SupportActionModeWrapper's
// CallbackWrapper package-private callback, context and menu cache; this class sits in that package
// only to reach them.
package androidx.appcompat.view;

import android.content.Context;
import android.view.Menu;

import androidx.collection.SimpleArrayMap;

public final class ActionModeAccess {
    public static android.view.ActionMode.Callback callback(SupportActionModeWrapper.CallbackWrapper wrapper) {
        return wrapper.mWrappedCallback;
    }

    public static Context context(SupportActionModeWrapper.CallbackWrapper wrapper) {
        return wrapper.mContext;
    }

    public static SimpleArrayMap<Menu, Menu> menus(SupportActionModeWrapper.CallbackWrapper wrapper) {
        return wrapper.mMenus;
    }
}
