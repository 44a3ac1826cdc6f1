package com.drameto.TaiwanWeatherInformation.content;

import BriveVo.CollectionUtils;
import BriveVo.BaseStats;
import BriveVo.WorkDatabaseHolder;
import BriveVo.Constraints;
import BriveVo.SuccessResult;
import BriveVo.WorkResult;
import BriveVo.NetworkRequest;
import BriveVo.NetworkRequirement;
import BriveVo.JobRequestBuilder;
import BriveVo.IdleJobBuilder;
import BriveVo.AdRequestParams;
import BriveVo.FlashTorchController;
import BriveVo.WorkExistingPolicy;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.drameto.TaiwanWeatherInformation.earthquake.eew.EEWActivity;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class AppManifestWorker extends Worker {
    public AppManifestWorker(Context context, WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Enqueues one-off unique work that needs a connected network and runs after delayMillis. Any
     * Exception or Error is swallowed, so callers never see a scheduling failure.
     */
    public static void schedule(Context context, long delayMillis) {
        try {
            JobRequestBuilder builder = new IdleJobBuilder(AppManifestWorker.class)
                    .setInitialDelay(delayMillis, TimeUnit.MILLISECONDS);
            int i = NetworkRequest.DEFAULT_VALUE;
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            NetworkRequirement requiredNetworkType = NetworkRequirement.CONNECTED;

            NetworkRequest requiredNetwork = new NetworkRequest(null);
            Set contentUriTriggers = CollectionUtils.toSet(linkedHashSet);

            long contentTriggerUpdateDelayMillis = -1;
            long contentTriggerMaxDelayMillis = -1;

            Constraints work = new Constraints(
                    requiredNetwork,
                    requiredNetworkType,
                    false,
                    false,
                    false,
                    false,
                    contentTriggerUpdateDelayMillis,
                    contentTriggerMaxDelayMillis,
                    contentUriTriggers
            );
            JobRequestBuilder workBuilder = builder;
            // The constraints are written into the builder's spec before build(), so the built
            // request carries them.
            WorkDatabaseHolder workSpec = (WorkDatabaseHolder) workBuilder.spec;
            workSpec.constraints = work;
            AdRequestParams version = (AdRequestParams) workBuilder.build();
            // A non-positive delay replaces any pending request, otherwise the pending one is kept
            BaseStats.getInstance(context.getApplicationContext()).enqueueUniqueWork(
                    "kny_app_manifest_now",
                    delayMillis <= 0 ? WorkExistingPolicy.REPLACE : WorkExistingPolicy.KEEP,
                    version
            );
        } catch (Exception | Error ignored) {
        }
    }

    @Override
    public final WorkResult doWork() {

        // While EEWActivity reports itself alive, this run is skipped but still reported as a
        // success.
        if (EEWActivity.isAlive) {
            return new SuccessResult();
        }
        FlashTorchController controller = FlashTorchController.getInstance(getApplicationContext());
        AtomicBoolean atomicBoolean2 = (AtomicBoolean) controller.cameraManager;
        // Only one run at a time
        if (atomicBoolean2.compareAndSet(false, true)) {
            try {
                controller.logSchedule();
            } finally {
                // Reset in finally so an exception from logSchedule cannot leave the flag stuck
                // and block every later run.
                atomicBoolean2.set(false);
            }
        }

        // Always reports success, including when the run was skipped because another run was
        // active.
        return new SuccessResult();
    }
}
