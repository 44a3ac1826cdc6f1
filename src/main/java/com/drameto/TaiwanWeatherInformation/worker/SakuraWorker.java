/*
 * A WorkManager job that starts the service through SakuraServiceHelper each time it runs.
 */
package com.drameto.TaiwanWeatherInformation.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.drameto.TaiwanWeatherInformation.service.SakuraServiceHelper;

public class SakuraWorker extends Worker {

    public final static String TAG = SakuraWorker.class.getSimpleName();

    public SakuraWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {

        // Any Throwable from creating or starting the service is caught and returned as
        // Result.failure() instead of being thrown out of doWork.
        try {
            Context context = getApplicationContext();
            SakuraServiceHelper sakuraServiceHelper = new SakuraServiceHelper(context);
            sakuraServiceHelper.startService();
            return Result.success();
        } catch (Throwable e) {
        }
        return Result.failure();
    }

    @Override
    public void onStopped() {
        super.onStopped();
    }

}
