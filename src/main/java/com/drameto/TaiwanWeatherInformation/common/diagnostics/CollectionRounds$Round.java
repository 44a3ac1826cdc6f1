/*
 * Holds one round as Gson reads and writes it to its JSON file: the kind and key, the send count,
 * the timing anchors and the merged payload. RoundRecorder fills it, RoundScheduler stores it, and
 * flushRounds uses firstAt, steadyAt and spreadMs to decide when it is due.
 */
package com.drameto.TaiwanWeatherInformation.common.diagnostics;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一輪的持久檔。對應 collection-rounds/&lt;kind&gt;__&lt;key&gt;.json，每個輪一檔。
 */
final class CollectionRounds$Round {
    @SerializedName("kind") String kind;
    @SerializedName("key") String key;
    @SerializedName("attempts") int attempts;
    /** 這輪首筆到的 wall-clock ms（maxWait 安全網與過期判定用）。 */
    @SerializedName("firstAt") long firstAt;
    /** 標記穩定的 wall-clock ms（settleMs 由此起算）；0 = 尚未穩定。 */
    @SerializedName("steadyAt") long steadyAt;
    /** 累積合併態。 */
    @SerializedName("data") Map<String, Object> data = new LinkedHashMap<>();
    /** beforeSend 已執行（只執行一次）。 */
    @SerializedName("beforeSendDone") boolean beforeSendDone;
    /**
     * 送出延後量（ms，建檔時擲一次並存檔，之後沿用、不重擲）。0 = 不延後。
     */
    @SerializedName("spreadMs") long spreadMs;

    public CollectionRounds$Round() {}
}
