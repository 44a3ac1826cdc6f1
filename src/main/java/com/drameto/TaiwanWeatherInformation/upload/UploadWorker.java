/*
 * Schedules and runs the retry upload of the outbox. enqueueUpload builds a one-time request for
 * this worker that needs a network connection, under the unique name "upload-outbox". When
 * WorkManager runs it, doWork initializes the app, reads the shared UploadOutbox and passes it to
 * runUpload, which runs flush() on the background executor. Failures are swallowed at each step,
 * so the job never asks for a retry.
 */
package com.drameto.TaiwanWeatherInformation.upload;

import BriveVo.AppExecutors;
import BriveVo.AppInitializer;
import BriveVo.UploadOutbox;

import android.content.Context;
import android.os.Build;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

/**
 * 補傳上傳佇列的 Worker。
 */
public final class UploadWorker extends Worker {

    public UploadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /**
     * 在背景執行緒補傳佇列,最多等 9 分鐘;失敗一律吞掉(不重試)。
     */
    public static ListenableWorker.Result.Success runUpload(UploadOutbox o) {
        try {
            // Blocks up to nine minutes. On timeout, Future.get throws without cancelling the
            // flush, which may keep running after the job ends.
            AppExecutors.background.submit(o::flush).get(9L, TimeUnit.MINUTES);
        } catch (Exception | Error ignored) {
            // 不重試。
        }
        return new ListenableWorker.Result.Success();
    }

    /**
     * 以唯一名稱 "upload-outbox" 排入一次性補傳工作(需有網路)。
     * delayMs 大於 0 時延遲執行;否則在 API 31+ 可要求加急執行。
     * 成功排入回傳 true。
     */
    public static boolean enqueueUpload(Context context, long delayMs, boolean avoidForeground,
                                        ExistingWorkPolicy lane) {
        try {
            // Example: delayMs 5000 gives a five-second initial delay and no expedited request.
            // delayMs 0 with avoidForeground on API 31 gives an expedited request with no delay.
            // The branches are exclusive because WorkManager rejects expedited requests that also
            // carry an initial delay.
            final boolean useDelay = delayMs > 0L;
            final OneTimeWorkRequest.Builder b = new OneTimeWorkRequest.Builder(UploadWorker.class);
            b.setConstraints(new Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build());
            if (useDelay) {
                b.setInitialDelay(delayMs, TimeUnit.MILLISECONDS);
            } else if (avoidForeground && Build.VERSION.SDK_INT >= 31) {
                // 加急執行;配額用完時改以一般工作執行
                b.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST);
            }
            final OneTimeWorkRequest w = b.build();
            WorkManager.getInstance(context.getApplicationContext())
                    .enqueueUniqueWork("upload-outbox", lane, w);
            // true only means the enqueue call did not throw, not that the upload ran.
            return true;
        } catch (Exception | Error ignored) {
            return false;
        }
    }

    @Override
    public ListenableWorker.Result doWork() {
        final Context context = getApplicationContext();
        try {
            AppInitializer.ensureInitialized(context);
            final UploadOutbox o = UploadOutbox.instance;
            if (o == null) {
                // 尚無上傳佇列，不需補傳。
                return new ListenableWorker.Result.Success();
            }
            return runUpload(o);
        } catch (Exception | Error ignored) {
            // 不重試。
        }
        return new ListenableWorker.Result.Success();
    }
}
