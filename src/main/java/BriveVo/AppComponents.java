package BriveVo;

import com.google.firebase.FirebaseApp;

import kotlin.coroutines.CoroutineContext;

/**
 * The parts a session-tracking component is built from: the Firebase app, its installation id
 * source, the session data source, the settings source and the coroutine context its work runs in.
 */
public final class AppComponents {
    public final FirebaseApp app;
    public final TaskSource installations;
    public final SessionSource sessions;
    public final ConfigSource settings;
    public final CoroutineContext parentContext;

    public AppComponents(FirebaseApp app, TaskSource installations, SessionSource sessions, ConfigSource settings,
            CoroutineContext parentContext) {
        this.app = app;
        this.installations = installations;
        this.sessions = sessions;
        this.settings = settings;
        this.parentContext = parentContext;
    }
}
