/*
 * Uploads queued ad events through a network-constrained unique WorkManager job. uploadEvents
 * takes up to 50 events at a time from PendingEventQueue under its lock and wraps them with the
 * session, the install id and, when a profile version is due, the stored profile. It posts the
 * JSON to the events endpoint, using host failover when a tracker is available. The status code
 * decides whether the batch is removed or the run stops for a retry, and a profile send is
 * recorded both in the stored state and in the local copy. doWork turns any thrown failure into a
 * retry.
 */
package com.drameto.ads;

import BriveVo.AdRuntime;
import BriveVo.TownPreferences;
import BriveVo.UnitRegistry;
import BriveVo.PendingEventQueue;
import BriveVo.MultiTypeHandler;
import BriveVo.HostFailover;
import BriveVo.LocalSettings;
import BriveVo.AdCache;
import BriveVo.HttpRequestTask;
import BriveVo.DeviceUtils;

import android.content.Context;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 事件上傳：每批至多 50 筆。
 */
public class AdEventUploadWorker extends Worker {

	public AdEventUploadWorker(Context context, WorkerParameters params) {
		super(context, params);
	}

	/**
	 * 依現有工作狀態挑排程政策：有在跑 → KEEP；
	 * 排隊中、已試過且下次執行還要超過一分鐘（卡住）→ REPLACE；其餘 KEEP。
	 */
	public static ExistingWorkPolicy pickPolicy(List list, long nowMs) {
		// For example, an ENQUEUED entry with 1 attempt and its next run 120000 ms away marks
		// stuck, but a RUNNING entry anywhere in the list returns KEEP first.
		boolean stuck = false;
		for (Object item : list) {
			WorkInfo info = (WorkInfo) item;
			if (info.getState() == WorkInfo.State.RUNNING) return ExistingWorkPolicy.KEEP;
			if (info.getState() == WorkInfo.State.ENQUEUED
				&& info.getRunAttemptCount() > 0
				&& info.getNextScheduleTimeMillis() - nowMs > 60_000L) stuck = true;
		}
		return stuck ? ExistingWorkPolicy.REPLACE : ExistingWorkPolicy.KEEP;
	}

	/** 以給定政策排一次上傳（需有網路）；排不進去只記錄，事件留在手機。 */
	public static void enqueue(Context context, ExistingWorkPolicy policy) {
		try {
			OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(AdEventUploadWorker.class);
			Constraints constraints = new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build();
			builder.setConstraints(constraints);
			OneTimeWorkRequest request2 = builder.build();
			// The fixed unique name ties every caller to one chain of work, so the policy decides
			// how a new request meets an existing one.
			WorkManager.getInstance(context.getApplicationContext()).enqueueUniqueWork("ads_events_upload", policy, request2);
		} catch (Exception | Error e) {
			AdRuntime.logAdError("數據上傳排不進去 ⇒ 留在手機，下次再排", e);
		}
	}


	/**
	 * 分批上傳待送事件（最多 20 批）。
	 * - 2xx：移出佇列；profile 有新版時一起帶上並記下已送版本
	 * - 4xx（408、429 除外）：重試也過不了，移出佇列
	 * - 其他：留著，回報稍後重試
	 */
	public final Result uploadEvents() {
		Context context = getApplicationContext();
		if (!AdRuntime.isInitialized()) return Result.retry();

		AdSession session;
		try {
			session = DeviceUtils.buildAdSession(context.getApplicationContext(), AdRuntime.getConditionFacts(context), AdRuntime.app);
		} catch (Exception | Error e) {
			AdRuntime.logAdError("session: 出錯 ⇒ 當作什麼都不知道", e);
			session = new AdSession();
		}
		AdProfileStore$State state = AdProfileBuilder.buildProfile(context);

		// At 50 events per round, one run sends at most 1000 events.
		for (int round = 0; round < 20; round++) {
			ArrayList<AdEvent> batch;
			synchronized (PendingEventQueue.lock) {
				List pending = PendingEventQueue.loadPendingEvents();
				ArrayList pendingEvents = (ArrayList) pending;
				// The slice is copied while the lock is held, because subList is a view of the
				// loaded list.
				batch = new ArrayList(pendingEvents.subList(0, Math.min(50, pendingEvents.size())));
			}
			if (batch.isEmpty()) return Result.success();

			long nowMs = System.currentTimeMillis();
			// 同一版 profile 七天內已送過就不再帶
			AdProfile reportProfile = null;
			if (state != null) {
				String profileJson = state.profileJson;
				if (profileJson != null && state.v > 0) {
					// Example: the same version sent 3 days ago is skipped. If it was sent 8 days
					// ago, or sentAtMs is later than now after a clock change, it is sent again.
					boolean sentRecently = state.sentV == state.v
						&& nowMs >= state.sentAtMs
						&& nowMs - state.sentAtMs < 7L * 24 * 60 * 60 * 1000;
					if (!sentRecently) {
						try {
							reportProfile = (AdProfile) AdRuntime.gson.fromJson(profileJson, AdProfile.class);
						} catch (Exception | Error e) {
							AdRuntime.logAdError("存著的手機資料讀不懂 ⇒ 這一包不帶", e);
						}
					}
				}
			}

			String app = "";
			if (AdRuntime.app != null) {
				try {
					app = "tw-android";
				} catch (Exception | Error e) {
					AdRuntime.logAdError("App 給 App 代號時出錯 ⇒ 空的", e);
				}
			}
			String installId = "";
			if (AdRuntime.app != null) {
				try {
					String id = LocalSettings.getOrCreateInstallId();
					if (id != null) installId = id;
				} catch (Exception | Error e) {
					AdRuntime.logAdError("App 給裝置編號時出錯 ⇒ 空的", e);
				}
			}
			AdEventBatch envelope = AdEventBatch.of(app, installId,
				session, reportProfile, batch, nowMs);
			String json = AdRuntime.gson.toJson(envelope);

			// 找不到設定的端點時用預設端點
			TownPreferences site = UnitRegistry.findUnit("/v1/events", null);
			// The fallback target uses the default sources, the shared host tracker and the events
			// path.
			if (site == null) {
				site = new TownPreferences(2,
					UnitRegistry.DEFAULT_SOURCES, HostFailover.hostsTracker, "/v1/events");
			}
			int statusCode;
			try {
				// 讓下方 catch 對此受檢例外成立
				if (false) {
					throw (AdSystemHttp$UnitFailure) null;
				}
				HttpRequestTask request = new HttpRequestTask(site, json);
				HostFailover secondary = (HostFailover) site.secondary;
				List primary = (List) site.primary;
				// Without a failover tracker, only the first primary host is tried, with a
				// 30-second timeout.
				if (secondary == null) {
					statusCode = (Integer) request.execute((String) primary.get(0), 30_000L);
				} else {
					statusCode = (Integer) secondary.executeWithFailover(primary, UnitRegistry.getSelectionStrategy(), 30_000L, Long.MAX_VALUE, new MultiTypeHandler(4), request);
				}
			} catch (AdSystemHttp$UnitFailure failure) {
				failure.getMessage();
				// A failed unit call carries its own code, which then goes through the same status
				// checks as a response.
				statusCode = failure.code;
			}

			if (statusCode >= 200 && statusCode < 300) {
				IllIIllRemove:
				PendingEventQueue.removeEvents(batch);
				if (reportProfile != null && reportProfile.v != null) {
					int sentV = reportProfile.v;
					AdCache store = AdRuntime.adConfigHolder;
					if (store != null) {
						// 存檔的版本仍是剛送出的那版，才記為已送
						synchronized (AdProfileBuilder.LOCK) {
							AdProfileStore$State saved = AdProfileBuilder.readState(store);
							// If the stored profile changed version during the upload, the sent
							// mark is not written, so the new version is still sent later.
							if (saved != null && saved.v == sentV) {
								AdProfileStore$State updated = new AdProfileStore$State();
								updated.profileJson = saved.profileJson;
								updated.content = saved.content;
								updated.v = saved.v;
								updated.sentV = sentV;
								updated.sentAtMs = nowMs;
								store.write("profile", "state", AdRuntime.gson.toJson(updated));
							}
						}
					}
					// 本趟後續批次不再重帶同一版
					int sentVersion = reportProfile.v;
					AdProfileStore$State sent = new AdProfileStore$State();
					sent.profileJson = state.profileJson;
					sent.content = state.content;
					sent.v = state.v;
					sent.sentV = sentVersion;
					sent.sentAtMs = nowMs;
					state = sent;
				}
				batch.size();
			} else if (statusCode >= 400 && statusCode < 500 && statusCode != 408 && statusCode != 429) {
				// 重試也過不了，丟掉這批
				PendingEventQueue.removeEvents(batch);
				batch.size();
			} else {
				PendingEventQueue.size2();
				// Any other code, including 408, 429, 5xx or a code below 200, leaves the batch
				// queued and asks WorkManager for a retry.
				return Result.retry();
			}
		}
		// 20 批後仍有剩，再排一趟
		if (PendingEventQueue.size2() > 0) enqueue(context, ExistingWorkPolicy.APPEND_OR_REPLACE);
		return Result.success();
	}

	@Override
	public final Result doWork() {
		try {
			return uploadEvents();
		} catch (Exception | Error e) {
			AdRuntime.logAdError("數據上傳出錯 ⇒ 留著稍後重試", e);
			// Any thrown failure, including an Error, is logged and ends as a retry.
			return Result.retry();
		}
	}
}
