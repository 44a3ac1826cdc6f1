// Stand-in for the Firebase Crashlytics internal CrashlyticsCore (its state is private in the served library): what the copied start-up wires together.
package BriveVo;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.internal.common.IdManager;
import com.google.firebase.crashlytics.internal.common.OnDemandCounter;
import com.google.firebase.crashlytics.internal.persistence.FileStore;

public final class CrashCore {
    public final FirebaseApp app;
    public final Context context;
    public final IdManager idManager;
    public final MultiCallback nativeComponent;
    public final CollectionArbiter collectionArbiter;
    public final NativeAdapter breadcrumbSource;
    public final NativeAdapter analyticsLogger;
    public final FileStore fileStore;
    public final com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber sessionSubscriber;
    public final AnalyticsProxy analyticsProxy;
    public final CrashWorkers workers;
    public final OnDemandCounter usageCounter = new OnDemandCounter();
    public FileMarker crashMarker;
    public FileMarker initMarker;
    public CrashController controller;

    public CrashCore(FirebaseApp app, IdManager idManager, MultiCallback nativeComponent, CollectionArbiter collectionArbiter, NativeAdapter breadcrumbSource,
                     NativeAdapter analyticsLogger, FileStore fileStore, com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber sessionSubscriber, AnalyticsProxy analyticsProxy, CrashWorkers workers) {
        this.app = app;
        this.context = app.getApplicationContext();
        this.idManager = idManager;
        this.nativeComponent = nativeComponent;
        this.collectionArbiter = collectionArbiter;
        this.breadcrumbSource = breadcrumbSource;
        this.analyticsLogger = analyticsLogger;
        this.fileStore = fileStore;
        this.sessionSubscriber = sessionSubscriber;
        this.analyticsProxy = analyticsProxy;
        this.workers = workers;
    }
}
