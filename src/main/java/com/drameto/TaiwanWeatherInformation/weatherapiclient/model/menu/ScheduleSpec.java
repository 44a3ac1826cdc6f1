package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;

/**
 * Schedule window. Empty/missing start=open-ended start, empty/missing end=open-ended end.
 * True iff now is within [start, end]. Unparseable timestamps are treated as open-ended.
 */
public class ScheduleSpec implements Serializable {
    @SerializedName("start") public String start; // ISO 8601
    @SerializedName("end")   public String end;   // ISO 8601
    /** True iff now is within the optional window (null bounds = open-ended). */
    public static boolean isWithin(ScheduleSpec schedule, long nowMillis) {
        // A null schedule means no time restriction.
        if (schedule == null) return true;
        // Both bounds are re-parsed on every call; nothing is cached.
        Long s = schedule.startEpochMs(), e = schedule.endEpochMs();
        // Both bounds are inclusive: now equal to start or end passes.
        if (s != null && nowMillis < s) return false;
        if (e != null && nowMillis > e) return false;
        return true;
    }
    private static Long parseIso(String iso) {
        if (iso == null) return null;
        iso = iso.trim();
        if (iso.isEmpty()) return null;
        try {
            return OffsetDateTime.parse(iso).toInstant().toEpochMilli();
        } catch (Exception ignored) { }
        try {
            return Instant.parse(iso).toEpochMilli();
        } catch (Exception ignored) { }
        try {
            // A timestamp with no offset is read in the device's default zone, so the same string
            // can mark different instants on different devices.
            return LocalDateTime.parse(iso)
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        } catch (Exception ignored) { }
        // All three formats failed. The bound is then treated as open, which widens the window
        // rather than hiding the block.
        return null;
    }
    public Long startEpochMs() { return parseIso(start); }
    public Long endEpochMs()   { return parseIso(end); }
}
