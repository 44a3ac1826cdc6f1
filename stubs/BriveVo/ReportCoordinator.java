// Stand-in for the Firebase Crashlytics internal SessionReportingCoordinator as the copied start-up creates it (report sending is not rebuilt).
package BriveVo;

import android.content.Context;

import com.google.firebase.crashlytics.internal.common.AppData;
import com.google.firebase.crashlytics.internal.common.IdManager;
import com.google.firebase.crashlytics.internal.common.OnDemandCounter;
import com.google.firebase.crashlytics.internal.metadata.LogFileManager;
import com.google.firebase.crashlytics.internal.persistence.FileStore;
import com.google.firebase.crashlytics.internal.stacktrace.StackTraceTrimmingStrategy;

public final class ReportCoordinator {
    public final Context context;
    public final IdManager idManager;
    public final FileStore fileStore;
    public final AppData appData;
    public final LogFileManager logFiles;
    public final UserMetadataStore metadata;
    public final StackTraceTrimmingStrategy trimming;
    public final SettingsLoader settings;
    public final OnDemandCounter counter;
    public final com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber subscriber;
    public final CrashWorkers workers;

    private ReportCoordinator(Context context, IdManager idManager, FileStore fileStore, AppData appData, LogFileManager logFiles, UserMetadataStore metadata,
                              StackTraceTrimmingStrategy trimming, SettingsLoader settings, OnDemandCounter counter, com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber subscriber, CrashWorkers workers) {
        this.context = context;
        this.idManager = idManager;
        this.fileStore = fileStore;
        this.appData = appData;
        this.logFiles = logFiles;
        this.metadata = metadata;
        this.trimming = trimming;
        this.settings = settings;
        this.counter = counter;
        this.subscriber = subscriber;
        this.workers = workers;
    }

    public static ReportCoordinator create(Context context, IdManager idManager, FileStore fileStore, AppData appData, LogFileManager logFiles, UserMetadataStore metadata,
                                           StackTraceTrimmingStrategy trimming, SettingsLoader settings, OnDemandCounter counter, com.google.firebase.crashlytics.internal.common.CrashlyticsAppQualitySessionsSubscriber subscriber, CrashWorkers workers) {
        return new ReportCoordinator(context, idManager, fileStore, appData, logFiles, metadata, trimming, settings, counter, subscriber, workers);
    }
}
