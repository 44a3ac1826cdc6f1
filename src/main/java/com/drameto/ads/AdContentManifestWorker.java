/*
 * Runs a network-constrained WorkManager job that syncs the ad content manifest, and a shared
 * compare-and-set flag on AdContentManifest keeps one sync running at a time. enqueue builds a
 * one-time request with an initial delay under a unique name, and scheduleRetry reuses it with a
 * fixed name and REPLACE. A run that finds the flag already taken sets the fetching flag instead.
 * The run holding the flag reads that flag in its finally block and schedules an immediate retry.
 */
package com.drameto.ads;

import BriveVo.AdRuntime;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.concurrent.TimeUnit;

/**
 * 排程並執行廣告內容目錄同步；同一時間只跑一趟，跑的期間被要求再拉時，收尾後補排一次。
 */
public class AdContentManifestWorker extends Worker {

	public AdContentManifestWorker(Context context, WorkerParameters params) {
		super(context, params);
	}

	/** 以 REPLACE 排一次重試（固定 name）。 */
	public static void scheduleRetry(Context context, long delayMs) {
		enqueue(context, "kny_ads_content_manifest_retry", delayMs, ExistingWorkPolicy.REPLACE);
	}

	/** 排拉內容目錄（需有網路）；排不進去只記錄，不往外拋。 */
	public static void enqueue(Context context, String name, long delayMs, ExistingWorkPolicy policy) {
		try {
			OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AdContentManifestWorker.class)
					.setInitialDelay(delayMs, TimeUnit.MILLISECONDS);
			Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
			builder.setConstraints(constraints);
			OneTimeWorkRequest request2 = builder.build();
			WorkManager.getInstance(context).enqueueUniqueWork(name, policy, request2);
		} catch (Exception | Error e) {
			AdRuntime.logAdError("排看總目錄失敗（回到前景時還會再看）", e);
		}
	}

	@Override
	public final Result doWork() {
		// Until the runtime is initialized, the job asks WorkManager to retry later instead of
		// syncing.
		if (!AdRuntime.isInitialized()) return Result.retry();
		Context context = getApplicationContext();
		if (AdRuntime.isContentUpdateAllowed()) {
			if (!AdContentManifest.downloadRunning.compareAndSet(false, true)) {
				// 已有一趟在跑：留旗，由那趟收尾時補排
				AdContentManifest.fetching.set(true);
			} else {
				try {
					AdContentManifest.syncManifest(context);
				} catch (Exception | Error e) {
					AdRuntime.logAdError("看總目錄出錯 ⇒ 這次當失敗（手上的照用）", e);
				} finally {
					// The running flag is cleared before the follow-ups, so a retry scheduled here
					// can take it.
					AdContentManifest.downloadRunning.set(false);
					if (AdContentManifest.manifestDirty.get()) AdContentManifest.enqueueDownload();
					// 跑的期間有人要求再拉 → 立刻補排一次
					if (AdContentManifest.fetching.getAndSet(false)) scheduleRetry(context, 0L);
				}
			}
		}
		// Success is returned even when the sync threw or content updates are not allowed, because
		// those cases are handled here and not by WorkManager backoff.
		return Result.success();
	}
}
