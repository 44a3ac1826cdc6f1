/*
 * Background work that syncs remote settings and then remote commands. Callers schedule it as a
 * single named, delayed one-time job, and a newer request replaces any pending one.
 */
package com.drameto.TaiwanWeatherInformation.remotesettings;

import BriveVo.RemoteSettingsSync;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

public class RemoteSettingsWorker extends Worker
{
    public RemoteSettingsWorker(@NonNull Context context, @NonNull WorkerParameters params)
    {
        super(context, params);
    }

    /**
     * Negative delays are clamped to zero. With REPLACE, enqueueing the same uniqueName again
     * cancels the pending run and restarts the delay from now. Any scheduling failure is
     * swallowed.
     */
    public static void enqueueUniqueDelayed(Context context, String uniqueName, long delayMs)
    {
        try
        {
            OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(RemoteSettingsWorker.class).setInitialDelay(Math.max(0L, delayMs), TimeUnit.MILLISECONDS).build();
            WorkManager.getInstance(context.getApplicationContext()).enqueueUniqueWork(uniqueName, ExistingWorkPolicy.REPLACE, request);
        }
        catch (Exception | Error e)
        {
        }
    }

    @NonNull
    @Override
    public final Result doWork()
    {
        try
        {
            // Settings sync before commands. A throwable from the first call skips the second,
            // because both share one catch.
            RemoteSettingsSync.syncSettings(this.getApplicationContext());
            RemoteSettingsSync.syncCommands(this.getApplicationContext());
        }
        catch (Exception | Error e)
        {
        }

        // Reports success even after a caught failure, so WorkManager does not retry this run.
        return Result.success();
    }
}
