/*
 * Runs the daily preload through SurveyPreloader.runDaily, using the shared running flag so at
 * most one run proceeds at a time, and reports success whatever happens.
 */
package com.drameto.TaiwanWeatherInformation.survey;

import BriveVo.SurveyPreloader;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

/**
 * 每日執行一次預載;已有一次在執行時直接回成功。
 */
public final class SurveyPreload$DailyWorker extends Worker {

    public SurveyPreload$DailyWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        // Only the caller that flips the flag from false to true continues. Returning before the
        // try means a skipped run never clears another run's flag.
        if (!SurveyPreloader.running.compareAndSet(false, true)) {
            return new ListenableWorker.Result.Success();
        }
        try {
            SurveyPreloader.runDaily(getApplicationContext());
        } catch (Exception | Error e) {
            // 失敗一律回成功,不重試
        } finally {
            SurveyPreloader.running.set(false);
        }
        return new ListenableWorker.Result.Success();
    }
}
