/*
 * Tidies the upload outbox. After app initialization it runs tidy() on the shared UploadOutbox
 * through the background executor and waits up to nine minutes, always reporting success.
 */
package com.drameto.TaiwanWeatherInformation.upload;

import BriveVo.AppExecutors;
import BriveVo.AppInitializer;
import BriveVo.UploadOutbox;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

/**
 * 整理上傳佇列,最多等 9 分鐘。
 */
public final class UploadTidyWorker extends Worker {

    public UploadTidyWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        try {
            // Runs before UploadOutbox.instance is read, so the instance check below sees the
            // state after initialization.
            AppInitializer.ensureInitialized(getApplicationContext());
            final UploadOutbox o = UploadOutbox.instance;
            if (o == null) {
                // 尚無上傳佇列，不需整理。
                return new ListenableWorker.Result.Success();
            }
            // The get blocks this worker thread. A timeout throws, is caught below, and does not
            // cancel the submitted task.
            AppExecutors.background.submit(() -> { o.tidy(); }).get(9L, TimeUnit.MINUTES);
        } catch (Exception | Error ignored) {
            // 不重試。
        }
        return new ListenableWorker.Result.Success();
    }
}
