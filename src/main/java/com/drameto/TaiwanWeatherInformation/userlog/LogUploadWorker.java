package com.drameto.TaiwanWeatherInformation.userlog;

import BriveVo.AtomicHelper;
import BriveVo.CheckinUploader;
import BriveVo.EvalOutcome;
import BriveVo.EventLogger;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 一次性日誌上傳 Worker:需連網,每個 requestId 一個唯一命名任務(KEEP;requestId 空則用 "contact")。
 * 輸入自帶 {@code createdAt},排入超過三天才執行者視為過期、不上傳。
 */
public final class LogUploadWorker extends Worker {

    public LogUploadWorker(Context context, WorkerParameters params) {
        super(context, params);
    }

    /** 將 days/types 上傳排程為獨立的一次性任務。 */
    public static void enqueueUpload(Context context, String reason, String requestId, int days, List<String> types) {
        try {
            Data.Builder map = new Data.Builder();
            map.putString("reason", reason);
            map.putString("requestId", requestId);
            map.putInt("days", days);
            // A null types or requestId throws here or below; the outer catch swallows it and
            // nothing is enqueued.
            String[] typesArray = types.toArray(new String[0]);
            map.putStringArray("types", typesArray);
            // Expiry counts from enqueue time, not from when the job first runs.
            map.putLong("createdAt", System.currentTimeMillis());
            // build() refuses input data over WorkManager's size limit.
            Data data = map.build();

            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(LogUploadWorker.class);
            Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
            builder.setConstraints(constraints);
            builder.setInputData(data);
            OneTimeWorkRequest request = builder.build();

            // Uploads with an empty requestId all share the name "userlog_upload_contact". Under
            // KEEP, a repeat of a still-pending name is dropped.
            final String uniqueName = "userlog_upload_".concat(requestId.isEmpty() ? "contact" : requestId);
            WorkManager.getInstance(context)
                .enqueueUniqueWork(uniqueName, ExistingWorkPolicy.KEEP, request);
        } catch (Exception | Error ignoredException) {
            AtomicBoolean running = CheckinUploader.running;
        }
    }

    @Override
    public final Result doWork() {
        try {
            final Data input = getInputData();
            final String reason = input.getString("reason");
            final Map<String, Object> values = input.getKeyValueMap();
            final String requestId = input.getString("requestId");
            // Without a reason, the job ends as success and nothing is uploaded.
            if (reason == null) return Result.success();
            final String safeId = requestId == null ? "" : requestId;
            final Object createdAtValue = values.get("createdAt");
            // A missing or non-Long createdAt becomes 0, which skips the expiry check, so such
            // jobs never expire.
            final long createdAt = ((Number) (createdAtValue instanceof Long ? createdAtValue : 0L)).longValue();
            // 排入超過三天(259200000 ms)視為過期:不跑、不重排。
            if (createdAt > 0L && System.currentTimeMillis() - createdAt > 259200000L) {
                if (!safeId.isEmpty() && !"contact".equals(reason)) {
                    EventLogger.logPush("done", "command", safeId, null, null, null, "expired");
                }
                return Result.success();
            }
            final String[] typesArray = input.getStringArray("types");
            final List types = typesArray != null
                ? Arrays.asList(typesArray)
                : Collections.EMPTY_LIST;
            // A missing or non-Integer days value is passed as 0.
            final Object daysValue = values.get("days");
            final EvalOutcome outcome = AtomicHelper.upload(getApplicationContext(), reason, safeId,
                ((Number) (daysValue instanceof Integer ? daysValue : 0)).intValue(), types);

            // 狀態 2 表示需重試
            if (outcome.status == 2) {
                return Result.retry();
            }
            final String outcomeMessage = outcome.message;

            // requestId 空或 reason 為 "contact" 時不回報結果。
            if (!safeId.isEmpty() && !"contact".equals(reason)) {
                EventLogger.logPush("done", "command", safeId, null, null, null, outcomeMessage);
            }
        } catch (Exception | Error ignoredException) {
            AtomicBoolean running = CheckinUploader.running;
        }
        return Result.success();
    }
}
