package com.drameto.TaiwanWeatherInformation.userlog;

import BriveVo.ApiClient;
import BriveVo.CheckinUploader;
import BriveVo.EvalOutcome;
import BriveVo.EventLogger;
import BriveVo.LocalSettings;
import BriveVo.RotatingJsonlStore;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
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
            final EvalOutcome outcome = upload(getApplicationContext(), reason, safeId,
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

    /**
     * Uploads the local event log to /v1/device/logs: the lines of the last {@code days} days (all
     * when 0), only the listed event types when types is not empty. The outcome (kind 1) is keyed
     * by the request id, else the reason: status 1 sent (the message is the report id that names
     * this upload, e.g. in a contact mail), 2 retry later (network or server error), 3 failed (the
     * log cannot be read, or the server refused it).
     */
    public static EvalOutcome upload(Context context, String reason, String requestId, int days, List types) {
        final String key = requestId == null || requestId.isEmpty() ? reason : requestId;
        final ArrayList<String> lines = new ArrayList<>();
        try {
            RotatingJsonlStore store = EventLogger.getUploader();
            // The previous generation first, so the lines stay in time order.
            RotatingJsonlStore.readLines(store.standbyFile(), lines);
            RotatingJsonlStore.readLines(store.currentFile(), lines);
        } catch (IOException | RuntimeException e) {
            return new EvalOutcome(key, 3, 1, "read_error");
        }
        final long since = days > 0 ? System.currentTimeMillis() - days * 86400000L : 0L;
        final ArrayList<String> picked = new ArrayList<>();
        for (String line : lines) {
            if (RotatingJsonlStore.parseTimestamp(line) < since) continue;
            if (types != null && !types.isEmpty()) {
                String event;
                try {
                    event = EventLogger.gson.fromJson(line, com.google.gson.JsonObject.class).get("e").getAsString();
                } catch (RuntimeException e) {
                    continue;
                }
                if (!types.contains(event)) continue;
            }
            picked.add(line);
        }
        // A contact report has no request id; a short random id lets the mail point at the upload.
        final String reportId = requestId == null || requestId.isEmpty()
                ? UUID.randomUUID().toString().substring(0, 8) : requestId;
        final Map<String, Object> body = new LinkedHashMap<>();
        body.put("reportId", reportId);
        body.put("deviceId", LocalSettings.getOrCreateInstallId());
        body.put("reason", reason);
        body.put("requestId", requestId == null ? "" : requestId);
        body.put("days", days);
        body.put("types", types);
        body.put("clientTime", System.currentTimeMillis());
        body.put("lines", picked);
        final int code;
        try {
            code = ApiClient.getInstance(context).postBody(
                    EventLogger.gson.toJson(body).getBytes(StandardCharsets.UTF_8), "device/logs", null).statusCode;
        } catch (IOException e) {
            return new EvalOutcome(key, 2, 1, "network_error");
        }
        if (code >= 200 && code < 300) {
            return new EvalOutcome(key, 1, 1, reportId);
        }
        // Server errors are worth another try; any other refusal is final.
        return new EvalOutcome(key, code >= 500 ? 2 : 3, 1, "http_" + code);
    }
}
