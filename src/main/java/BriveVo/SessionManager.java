package BriveVo;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;

/**
 * The permission state of the screen in front. attach re-reads the app's permission checklist
 * for the given activity and publishes it; the main screen's home controller observes it.
 */
public final class SessionManager {
    public static SessionManager instance;
    /** The latest permission checklist (a list of PermissionItem). */
    public final MutableLiveData observable = new MutableLiveData();

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /** Publishes the checklist as seen from activity. A null activity is ignored. */
    public final void attach(Activity activity) {
        if (activity == null) {
            return;
        }
        observable.setValue(PermissionRepository.buildPermissionItems(activity));
    }
}
