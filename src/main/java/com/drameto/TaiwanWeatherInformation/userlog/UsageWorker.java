/*
 * Queues a network-bound usage-log job under one unique name. When the job runs, it submits a
 * ContextTask to UsageLogExecutor's shared executor and blocks the worker thread until that task
 * finishes or the wait runs out.
 */
package com.drameto.TaiwanWeatherInformation.userlog;

import BriveVo.ContextTask;
import BriveVo.GsonProvider;
import BriveVo.UsageLogExecutor;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

/**
 * 使用日誌檢查 Worker:{@link #doWork()} 將檢查交給 {@link UsageLogExecutor} 的執行緒執行,
 * 最多等待 8 分鐘;失敗不重試。
 */
public final class UsageWorker extends Worker {

    public UsageWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /** 排程使用日誌檢查,延後 {@code delayMs} 後執行;需連網,同名任務依 {@code policy} 處理。 */
    public static void enqueueUsage(Context context, long delayMs, ExistingWorkPolicy policy) {
        final OneTimeWorkRequest.Builder b = new OneTimeWorkRequest.Builder(UsageWorker.class)
            .setInitialDelay(Math.max(0L, delayMs), TimeUnit.MILLISECONDS);
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
        b.setConstraints(constraints);
        OneTimeWorkRequest request = b.build();
        // The caller's policy decides what happens to a job already queued under this name.
        WorkManager.getInstance(context).enqueueUniqueWork("userlog_usage", policy, request);
    }

    @Override
    public final Result doWork() {
        try {
            final Context appContext = getApplicationContext();
            // 480,000 ms is 8 minutes. A timeout or failure only ends the wait here and is
            // swallowed; this code does not cancel the submitted task.
            UsageLogExecutor.executor.submit(new ContextTask(appContext, 27))
                .get(480_000L, TimeUnit.MILLISECONDS);
        } catch (Exception | Error ignored) {
            Gson gson = GsonProvider.gson;
        }
        // Success is returned after a failure or timeout too, so the run is not retried.
        return Result.success();
    }
}
