/*
 * Builds background jobs from a fixed set of dependencies supplied once at construction. canHandle
 * accepts a request only when its config carries mediation info with a loader. createWorker wraps
 * this factory, the session and the config in an IndexedJob and submits it through FeatureFlags
 * with the stored executor.
 */
package BriveVo;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.Executor;

public final class HistoryWorkerFactory implements WorkerFactory {

    public final Context context;
    public final EewDatabase database;
    public final Executor executor;
    public final WebViewFactory remoteSource;
    public final AdRequestConfig2 settings;
    public final ValueMapper dispatcher;
    public final AppPreferences preferences;

    public HistoryWorkerFactory(EewDatabase database, Context context, Executor executor, WebViewFactory remoteSource, AdRequestConfig2 settings, ValueMapper dispatcher, AppPreferences preferences) {
        this.context = context;
        this.database = database;
        this.executor = executor;
        this.remoteSource = remoteSource;
        this.settings = settings;
        this.dispatcher = dispatcher;
        this.preferences = preferences;
    }

    @Override
    public final boolean canHandle(@NonNull AdSession3 session, @NonNull AdConfig2 config) {
        MediationInfo mediation = config.mediation;
        // Returns false both when mediation is absent and when its loader is null; nothing else in
        // the session or config is checked.
        return mediation != null && mediation.loader != null;
    }

    @NonNull
    @Override
    public final AdResult createWorker(@NonNull AdSession3 session, @NonNull AdConfig2 config) {
        // 實際工作交給 executor 在背景執行。
        return FeatureFlags.submit(ThreadPolicies.DEFAULT, new IndexedJob(5, this, session, config), executor);
    }

}
