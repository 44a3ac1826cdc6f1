// Stand-in for the Firebase Crashlytics internal CrashlyticsController (package-private in the served library): the parts the copied start-up touches.
package BriveVo;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.AppData;
import com.google.firebase.crashlytics.internal.common.IdManager;
import com.google.firebase.crashlytics.internal.metadata.LogFileManager;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

public final class CrashController {
    public final Context context;
    public final IdManager idManager;
    public final CollectionArbiter arbiter;
    public final FileStore fileStore;
    public final FileMarker crashMarker;
    public final AppData appData;
    public final UserMetadataStore metadata;
    public final LogFileManager logFiles;
    public final ReportCoordinator coordinator;
    public final MultiCallback analyticsCallback;
    public final NativeAdapter analyticsLogger;
    public final com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber subscriber;
    public final CrashWorkers workers;
    public CancelToken crashHandler;
    /** The session whose exit info was asked for last. */
    public String exitInfoSession;

    public CrashController(Context context, IdManager idManager, CollectionArbiter arbiter, FileStore fileStore, FileMarker crashMarker, AppData appData,
                           UserMetadataStore metadata, LogFileManager logFiles, ReportCoordinator coordinator, MultiCallback analyticsCallback,
                           NativeAdapter analyticsLogger, com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber subscriber, CrashWorkers workers) {
        this.context = context;
        this.idManager = idManager;
        this.arbiter = arbiter;
        this.fileStore = fileStore;
        this.crashMarker = crashMarker;
        this.appData = appData;
        this.metadata = metadata;
        this.logFiles = logFiles;
        this.coordinator = coordinator;
        this.analyticsCallback = analyticsCallback;
        this.analyticsLogger = analyticsLogger;
        this.subscriber = subscriber;
        this.workers = workers;
    }

    public void recordExitInfo(String sessionId) {
        this.exitInfoSession = sessionId;
    }
}
