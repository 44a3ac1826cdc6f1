/*
 * Wraps a list of events with app, device, session and profile data and a send time into one
 * upload envelope.
 */
package com.drameto.ads;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** 一次上傳的事件包。 */
public class AdEventBatch {
	public static final int MAX_EVENTS = 50;

	@SerializedName("app")     public String app;
	@SerializedName("device")  public String device;
	@SerializedName("session") public AdSession session;
	@SerializedName("profile") public AdProfile profile;
	@SerializedName("events")  public List<AdEvent> events = new ArrayList<>();
	@SerializedName("sentAt")  public String sentAt;

	public static AdEventBatch of(String app, String device, AdSession session,
			AdProfile profile, List<AdEvent> events, long nowMs) {
		AdEventBatch b = new AdEventBatch();
		b.app = app; b.device = device; b.session = session; b.profile = profile;
		// Copying the list keeps later changes to the caller's list out of the envelope.
		b.events = new ArrayList<>(events);
		// sentAt uses the same UTC format as each event's t.
		b.sentAt = AdEvent.utc(nowMs);
		return b;
	}
}
