/*
 * Tracks one AdMob full-screen ad from show to dismiss. On show, it stamps the monotonic clock
 * into slot 0 of a caller-supplied array, records a frequency-cap hit and queues a render event.
 * Dismiss, impression and click each queue an event tagged with the manager's placement and ad
 * version and this source id. Dismiss reads the stamp back to compute on-screen time, so its value
 * relies on the show callback having run first.
 */
package com.drameto.ads;

import BriveVo.PendingEventQueue;

import android.os.SystemClock;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

// AdMob 全螢幕廣告回呼：記錄顯示時間、頻次與各事件
public final class AdShowCallback extends FullScreenContentCallback {
	/**
	 * Only slot 0 is used; it is written on show and read on dismiss, and a value not above 0
	 * makes the dismiss event report 0.
	 */
	public final long[] shownAtMs;
	public final String unitId;
	public final AdUnitFile.LevelCaps levelCaps;
	public final String sourceId;
	public final AdManager adContext;

	public AdShowCallback(AdManager src, long[] shownAtMs, String unitId, AdUnitFile.LevelCaps levelCaps, String sourceId) {
		this.shownAtMs = shownAtMs;
		this.unitId = unitId;
		this.levelCaps = levelCaps;
		this.sourceId = sourceId;
		this.adContext = src;
	}

	@Override
	public void onAdShowedFullScreenContent() {
		// The monotonic clock keeps the dismiss duration correct across wall-clock changes; the
		// cap hit and the events use wall-clock time instead.
		shownAtMs[0] = SystemClock.elapsedRealtime();
		LevelCapStore.recordHit(unitId, "ad", levelCaps, System.currentTimeMillis());
		
		var adContext = this.adContext;
		PendingEventQueue.addEvent(AdEvent.of("render", adContext.placement, System.currentTimeMillis())
			.source("admob", sourceId).version(adContext.adVersion).level("ad"));
	}

	@Override
	public void onAdFailedToShowFullScreenContent(AdError error) {
		var err = error.getMessage();
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		// Example: stamped at 10000 and dismissed at 25500 gives shownMs 15500.
		long shownMs = shownAtMs[0] > 0 ? SystemClock.elapsedRealtime() - shownAtMs[0] : 0;
		var adContext = this.adContext;
		PendingEventQueue.addEvent(AdEvent.of("close", adContext.placement, System.currentTimeMillis())
			.source("admob", sourceId).version(adContext.adVersion).level("ad").shownMs(shownMs));
	}

	@Override
	public void onAdImpression() {
		var adContext = this.adContext;
		// Each impression queues two events: an AdMob-specific one without a level, and a generic
		// one with level "ad".
		PendingEventQueue.addEvent(AdEvent.of("admob_impression", adContext.placement, System.currentTimeMillis())
			.source("admob", sourceId).version(adContext.adVersion));
		PendingEventQueue.addEvent(AdEvent.of("impression", adContext.placement, System.currentTimeMillis())
			.source("admob", sourceId).version(adContext.adVersion).level("ad"));
	}

	@Override
	public void onAdClicked() {
		var adContext = this.adContext;
		PendingEventQueue.addEvent(AdEvent.of("click", adContext.placement, System.currentTimeMillis())
			.source("admob", sourceId).version(adContext.adVersion).level("ad"));
	}
}
