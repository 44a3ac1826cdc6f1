// Stand-in for Firebase Remote Config's realtime HTTP client (not rebuilt: firebase-config is not served; nothing builds it, so no realtime connection is ever opened).
package BriveVo;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

/** What a realtime config connection is made with; listeners is the handler's shared set. */
public class RealtimeHttpClient {
    public final com.google.firebase.FirebaseApp app;
    public final InstallationsClient installations;
    public final FetchHandler fetchHandler;
    public final ConfigCache activatedCache;
    public final Context context;
    public final String namespace;
    public final Set listeners;
    public final MetadataClient metadataClient;
    public final ScheduledExecutorService scheduledExecutor;

    public RealtimeHttpClient(com.google.firebase.FirebaseApp app, InstallationsClient installations, FetchHandler fetchHandler, ConfigCache activatedCache,
            Context context, String namespace, Set listeners, MetadataClient metadataClient, ScheduledExecutorService scheduledExecutor) {
        this.app = app;
        this.installations = installations;
        this.fetchHandler = fetchHandler;
        this.activatedCache = activatedCache;
        this.context = context;
        this.namespace = namespace;
        this.listeners = listeners;
        this.metadataClient = metadataClient;
        this.scheduledExecutor = scheduledExecutor;
    }
}
