/*
 * Schedules and runs a background job that, once the device has a network connection, asks a
 * shared controller to run logSchedule. schedule enqueues a uniquely named one-time request with
 * an optional delay and ignores any failure. doWork does nothing while EEWActivity.isAlive is set.
 * Otherwise it guards the call with an AtomicBoolean held by the controller singleton, so a run
 * that overlaps one already in progress skips the work.
 */
package com.drameto.TaiwanWeatherInformation.content;

import BriveVo.FlashTorchController;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppManifestWorker extends Worker {
    public AppManifestWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    public static void schedule(Context context, long delayMillis) {
        try {
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AppManifestWorker.class)
                    .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS);
            // The request stays pending until a network connection is available.
            Constraints work = new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build();
            // The constraints are written into the builder before build(), so the built request
            // carries them.
            builder.setConstraints(work);
            OneTimeWorkRequest version = builder.build();
            // A non-positive delay replaces any pending request, otherwise the pending one is kept
            WorkManager.getInstance(context.getApplicationContext()).enqueueUniqueWork(
                    "kny_app_manifest_now",
                    delayMillis <= 0 ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP,
                    version
            );
        } catch (Exception | Error ignored) {
        }
    }

    @Override
    public final Result doWork() {

        // When the flag is set, the run reports success without doing any work, so it is not
        // retried.
        if (EEWActivity.isAlive) {
            return Result.success();
        }
        FlashTorchController controller = FlashTorchController.getInstance(getApplicationContext());
        // The flag lives on the singleton controller, so every run of this worker checks the same
        // flag.
        AtomicBoolean atomicBoolean2 = (AtomicBoolean) controller.primary;
        // Only one run at a time
        if (atomicBoolean2.compareAndSet(false, true)) {
            try {
                controller.logSchedule();
            } finally {
                // The flag is reset in finally, so an exception from logSchedule cannot leave it
                // set and block every later run.
                atomicBoolean2.set(false);
            }
        }

        // Success is returned whether the work ran or was skipped, so WorkManager never retries
        // this job.
        return Result.success();
    }
}
