/*
 * Runs push-delivered maintenance commands as WorkManager one-time work. enqueueCommand schedules
 * one unique job per command name, held until the network is connected, with the command string in
 * its input data. doWork reads that string back and then either wipes cached content and schedules
 * fresh manifest runs, or re-initialises alert subscriptions. For clear_content, the disk wipe
 * must finish or time out before manifest hashes are removed and the manifest workers are
 * scheduled.
 */
package com.drameto.TaiwanWeatherInformation.fcm;

import BriveVo.AlertSubscriptions;
import BriveVo.AdCache;
import BriveVo.CacheCleanupTask2;
import BriveVo.TaskRunnable3;
import BriveVo.Dispatcher2;
import BriveVo.AdRuntime;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.drameto.TaiwanWeatherInformation.content.AppManifestWorker;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;
import com.drameto.ads.AdContentManifestWorker;
import com.drameto.ads.AdContentManifest;

import java.util.Iterator;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * One-shot worker that executes one client maintenance command delivered by
 * push. Commands this client doesn't know are ignored.
 *
 * <p>Input Data: KEY_COMMAND (e.g. "clear_content").
 */
public class RemoteMaintenanceWorker extends Worker {
    /**
     * Input Data key written by enqueueCommand and read back by doWork.
     */
    static final String KEY_COMMAND = "command";

    /** The commands this worker handles. */
    public static final String[] COMMAND_NAMES = {"clear_content", "resync_topics"};

    public RemoteMaintenanceWorker(@NonNull Context context, @NonNull WorkerParameters params) {
        super(context, params);
    }

    /** Enqueues one command as unique work that runs once the network is
     * connected. A delay of zero or less replaces a pending run of the same
     * command; otherwise a pending run is kept. */
    public static void enqueueCommand(@NonNull Context context, @NonNull String command, long dueTimeMs) {
        try {
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(RemoteMaintenanceWorker.class)
                    .setInitialDelay(dueTimeMs, TimeUnit.MILLISECONDS);
            Constraints constraints = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED).build();
            builder.setConstraints(constraints);
            Data inputData = new Data.Builder().putString(KEY_COMMAND, command).build();
            builder.setInputData(inputData);
            OneTimeWorkRequest request = builder.build();
            // The unique name is the command with a prefix, e.g. resync_topics becomes
            // kny_remote_resync_topics, so each command has at most one job under its name. With
            // dueTimeMs 0 the new request replaces the existing one. With 5000 the existing
            // pending job stays and the new request is dropped.
            WorkManager.getInstance(context.getApplicationContext())
                    .enqueueUniqueWork("kny_remote_" + command,
                            dueTimeMs <= 0L ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP, request);
        } catch (Exception | Error e) {
            // Scheduling failures are ignored.
        }
    }

    @NonNull
    @Override
    public final Result doWork() {
        String command = getInputData().getString(KEY_COMMAND);
        if ("clear_content".equals(command)) {
            // clear_content does nothing while EEWActivity.isAlive is true. The work still reports
            // success, so it is not run again later.
            if (!EEWActivity.isAlive) {
                Context context = getApplicationContext();
                // Wipe the content cache on disk and wait until that has
                // finished before touching the manifest state.
                CountDownLatch wiped = new CountDownLatch(1);
                Dispatcher2.queueOnDisk(new CacheCleanupTask2(
                        context.getApplicationContext(), new TaskRunnable3(9, wiped), 1));
                try {
                    // Cap at one minute so a stalled wipe can't hang the worker.
                    wiped.await(60L, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and ends without removing manifest hashes or
                    // scheduling the manifests.
                    Thread.currentThread().interrupt();
                    return Result.success();
                }
                // Without a loaded ad cache no hashes are removed, but both manifests are still
                // scheduled.
                AdCache cache = AdRuntime.adConfigHolder;
                if (cache != null) {
                    Iterator iterator = AdContentManifest.getCachedUnits().iterator();
                    while (iterator.hasNext()) {
                        // Each cached unit's entry, keyed sha.<unit> in the manifest group, is
                        // removed from the ad cache.
                        cache.remove("manifest", "sha." + (String) iterator.next());
                    }
                }
                // Schedule the app manifest and the ad content manifest to run now.
                AppManifestWorker.schedule(context, 0L);
                // REPLACE under this fixed name supersedes any pending run enqueued under the same
                // name with this immediate one.
                AdContentManifestWorker.enqueue(
                        context.getApplicationContext(),
                        "kny_ads_content_manifest_now", 0L, ExistingWorkPolicy.REPLACE);
            }
        } else if ("resync_topics".equals(command)) {
            // Re-initialises topic subscriptions, as onNewToken does after a token refresh.
            AlertSubscriptions.initializeSubscriptions(getApplicationContext());
        }
        // Unknown commands are no-ops; always report success so the one-shot
        // is not retried.
        return Result.success();
    }
}
