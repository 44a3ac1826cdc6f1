package BriveVo;

import android.content.Context;

/**
 * Launch-time work of the main screen that needs only the application context: the store
 * (purchases) is initialised off the main thread, and the FCM token callback saves the token.
 */
public final class UpdateTarget {
    public Context context;

    /** Initialises the store on the secondary executor (ActionRunnable2 case 16). */
    public final void init() {
        AppUtil.runOnSecondaryExecutor(new ActionRunnable2(16, this), "MainActivity.initStore");
    }
}
