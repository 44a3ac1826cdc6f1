/*
 * Schedules and cancels SakuraWorker as unique periodic work, keyed by this helper's class name.
 * start checks the work already stored under that name and enqueues a new 15-minute request only
 * when none of it is running. stop cancels by the same name. Both return silently on a null
 * context and swallow any exception.
 */
package com.drameto.TaiwanWeatherInformation.worker;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class SakuraWorkerHelper {

    private static final String logTag = SakuraWorkerHelper.class.getSimpleName();
    private static final String workName = SakuraWorkerHelper.class.getSimpleName();

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        try {
            WorkManager instance = WorkManager.getInstance(context);
            //檢查Worker是否存在 和 狀態正確
            boolean isWorkRunning = false;
            // get() blocks the calling thread until WorkManager returns the list. The loop stops
            // at the first RUNNING entry; other states, such as ENQUEUED, do not count as running.
            for (WorkInfo workInfo : instance.getWorkInfosForUniqueWork(workName).get()) {
                final WorkInfo.State workState = workInfo.getState();
                switch (workState) {
                    case RUNNING:
                        //Worker已在執行 無需處理
                        isWorkRunning = true;
                        break;
                }
                if (isWorkRunning) {
                    break;
                }
            }
            if (isWorkRunning == false) {

                Constraints constraints = new Constraints.Builder()
                        .build();
                Data input = new Data.Builder()
                        .putInt("expires", 0)
                        .build();
                PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder
                        (SakuraWorker.class, 15L, TimeUnit.MINUTES)
                        .setInitialDelay(5, TimeUnit.SECONDS)
                        .setConstraints(constraints)
                        .build();
                // REPLACE cancels any work already under this name, such as an enqueued run, and
                // installs this request. With no constraints set, the first run comes about 5
                // seconds later and then once per 15-minute period.
                instance.enqueueUniquePeriodicWork(workName, ExistingPeriodicWorkPolicy.REPLACE, workRequest);
            }
        } catch (Throwable e) {
        }
    }

    public static void stop(Context context) {
        if (context == null) {
            return;
        }
        try {
            WorkManager instance = WorkManager.getInstance(context);
            instance.cancelUniqueWork(workName);
        } catch (Throwable e) {
        }
    }

}
