package com.drameto.TaiwanWeatherInformation.common.action;

import java.util.Locale;
import java.util.UUID;

/**
 * 廣告 placement id（伺服器下發的 UUID 字串）的解析。
 */
public final class AdSlotId {

    private AdSlotId() {
    }

    /**
     * The trimmed, lower-cased UUID, or null when raw is null, blank or not a UUID; callers then
     * use their own fallback slot.
     */
    public static String parse(String raw) {
        if (raw == null) {
            return null;
        }
        String s = raw.trim().toLowerCase(Locale.ROOT);
        if (s.isEmpty()) {
            return null;
        }
        try {
            // fromString also accepts short groups ("1-2-3-4-5"); only the canonical form is a slot id.
            return UUID.fromString(s).toString().equals(s) ? s : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
