package com.drameto.TaiwanWeatherInformation.userlog;

import BriveVo.AtomicHelper;
import BriveVo.CheckinState;
import BriveVo.CollectionUtils;
import BriveVo.DataConverter;
import BriveVo.EvalOutcome;
import BriveVo.EventLogger;
import BriveVo.IdleJobBuilder;
import BriveVo.JobBuilder;
import BriveVo.JobConstraints;
import BriveVo.JobData;
import BriveVo.JobSpec;
import BriveVo.NetworkRequestSpec;
import BriveVo.NetworkRequirement;
import BriveVo.OneTimeJob;
import BriveVo.RetryResult;
import BriveVo.SuccessResult;
import BriveVo.WorkExistingPolicy;
import BriveVo.WorkManagerProvider;
import BriveVo.WorkResult;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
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
            LinkedHashMap map = new LinkedHashMap<>();
            map.put("reason", reason);
            map.put("requestId", requestId);
            map.put("days", days);
            // A null types or requestId throws here or below; the outer catch swallows it and
            // nothing is enqueued.
            String[] typesArray = types.toArray(new String[0]);
            map.put("types", typesArray);
            // Expiry counts from enqueue time, not from when the job first runs.
            map.put("createdAt", System.currentTimeMillis());
            JobData data = new JobData(map);
            DataConverter.checkSize(data);

            JobBuilder b = new IdleJobBuilder(LogUploadWorker.class);
            int defaultNetworkFlags = NetworkRequestSpec.DEFAULT;
            LinkedHashSet set = new LinkedHashSet<>();
            NetworkRequirement requirement = NetworkRequirement.CONNECTED;
            NetworkRequestSpec networkRequest = new NetworkRequestSpec(null);
            Set contentTriggers = CollectionUtils.toSet(set);
            JobConstraints constraints = new JobConstraints(networkRequest, requirement, false, false, false, false, -1L, -1L, contentTriggers);
            ((JobSpec) b.workSpec).constraints = constraints;
            JobBuilder builder = (IdleJobBuilder) b.self();
            ((JobSpec) builder.workSpec).inputData = data;
            OneTimeJob request = (OneTimeJob) builder.build();

            // Uploads with an empty requestId all share the name "userlog_upload_contact". Under
            // KEEP, a repeat of a still-pending name is dropped.
            final String uniqueName = "userlog_upload_".concat(requestId.isEmpty() ? "contact" : requestId);
            WorkManagerProvider.getInstance(context)
                .enqueueUniqueWork(uniqueName, WorkExistingPolicy.KEEP, request);
        } catch (Exception | Error ignoredException) {
            AtomicBoolean running = CheckinState.running;
        }
    }

    @Override
    public final WorkResult doWork() {
        try {
            final JobData input = getInputData();
            final String reason = input.getString("reason");
            final HashMap values = input.values;
            final String requestId = input.getString("requestId");
            // Without a reason, the job ends as success and nothing is uploaded.
            if (reason == null) return new SuccessResult();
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
                return new SuccessResult();
            }
            final String[] typesArray = input.getStringArray();
            final List types = typesArray != null
                ? Arrays.asList(typesArray)
                : Collections.EMPTY_LIST;
            // A missing or non-Integer days value is passed as 0.
            final Object daysValue = values.get("days");
            final EvalOutcome outcome = AtomicHelper.upload(getApplicationContext(), reason, safeId,
                ((Number) (daysValue instanceof Integer ? daysValue : 0)).intValue(), types);

            // 狀態 2 表示需重試
            if (outcome.status == 2) {
                return new RetryResult();
            }
            final String outcomeMessage = outcome.message;

            // requestId 空或 reason 為 "contact" 時不回報結果。
            if (!safeId.isEmpty() && !"contact".equals(reason)) {
                EventLogger.logPush("done", "command", safeId, null, null, null, outcomeMessage);
            }
        } catch (Exception | Error ignoredException) {
            AtomicBoolean running = CheckinState.running;
        }
        return new SuccessResult();
    }
}
