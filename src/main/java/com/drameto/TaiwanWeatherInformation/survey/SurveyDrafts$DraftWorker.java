/*
 * Processes one draft per job, keyed by the "id" string in the job's input data. It initializes
 * the app, hands SurveyBootstrap.loadDraft to the shared background executor and blocks until that
 * finishes or 60 seconds pass. Every path reports success, so WorkManager never retries.
 */
package com.drameto.TaiwanWeatherInformation.survey;

import BriveVo.AppExecutors;
import BriveVo.AppInitializer;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

/**
 * 依輸入資料的 "id" 處理一筆草稿,最多等 60 秒。
 * 缺少 id 或處理失敗都回「成功」,不重試。
 */
public final class SurveyDrafts$DraftWorker extends Worker {

    public SurveyDrafts$DraftWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    @Override
    public ListenableWorker.Result doWork() {
        final String id = getInputData().getString("id");
        // A job enqueued without an id has nothing to load and ends at once.
        if (id == null) {
            return new ListenableWorker.Result.Success();
        }
        final Context context = getApplicationContext();
        try {
            AppInitializer.ensureInitialized(context);
            AppExecutors.background.submit(() -> {
                SurveyBootstrap.loadDraft(context, id);
            }).get(60L, TimeUnit.SECONDS);
        } catch (Exception | Error e) {
            // 失敗或逾時一律回成功,不重試
        }
        return new ListenableWorker.Result.Success();
    }
}
