// Stand-in for Firebase Remote Config's fetch handler (and the realtime stream reader built on a connection) (not rebuilt: Firebase Remote Config is not served; only the members the app's copied Remote Config code calls; no config ever loads). Every fetch fails with a client exception.
package BriveVo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException;

import java.io.InputStream;
import java.util.HashMap;
import java.util.concurrent.Executor;

public final class FetchRequest {
    public Object configPrefs;
    public Object taskRunner;
    public Object executor;
    /** The realtime connection whose stream this reads (HttpFetcher.createRequest). */
    public Object connection;

    public FetchRequest(ConfigPrefs configPrefs, CachedTaskRunner taskRunner, Executor executor) {
        this.configPrefs = configPrefs;
        this.taskRunner = taskRunner;
        this.executor = executor;
    }

    public FetchRequest(Object connection) {
        this.connection = connection;
    }

    public Task fetch(Task previous, long minimumFetchIntervalSeconds, HashMap customHeaders) {
        return Tasks.forException(new FirebaseRemoteConfigClientException("Remote Config is not available", null));
    }

    /** The blocking fetch from the backend: never answers here, so it fails like an unreachable server. */
    public TypedEntry fetch(String installationId, String authToken, java.util.Date date, HashMap customHeaders)
            throws com.google.firebase.remoteconfig.FirebaseRemoteConfigException {
        throw new FirebaseRemoteConfigClientException("Remote Config is not available", null);
    }

    /** Reads the realtime stream to its end; no config update can arrive. */
    public void readStream(InputStream stream) throws java.io.IOException {
        byte[] buffer = new byte[1024];
        while (stream.read(buffer) != -1) {
            // Discarded: nothing in this build consumes realtime updates.
        }
    }
}
