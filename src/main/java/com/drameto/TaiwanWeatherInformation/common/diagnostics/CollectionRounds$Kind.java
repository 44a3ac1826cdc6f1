package com.drameto.TaiwanWeatherInformation.common.diagnostics;

import android.content.Context;

import java.util.Map;

/**
 * 一「輪」（round）的種類定義：何時算穩、怎麼送。
 *
 * <h3>送出時機</h3>
 * 由 stabilizer 決定：這輪被標記穩定後，靜默滿 {@link #settleMs()} 才送；尚未標記穩定時，
 * 從第一筆起滿 {@link #maxWaitMs()} 也會送。兩者都再加上建檔時擲出的延後量（見 {@link #spreadMs()}）。
 *
 * <h3>接口行為</h3>
 * <ul>
 *   <li>{@link #name()} — kind 名（註冊與輪檔檔名都用它）。</li>
 *   <li>{@link #settleMs()} — 穩定後再等多久才送。</li>
 *   <li>{@link #maxWaitMs()} — 從第一筆起最久等多久就送（未標記穩定時）。</li>
 *   <li>{@link #spreadMs()} — 送出延後範圍（ms）。</li>
 *   <li>{@link #accepts(Context)} — 守門：不接受的提交直接丟、不建檔。</li>
 *   <li>{@link #beforeSend(Context, String, Map)} — 第一次送出前把送出時才有的資訊寫進 data。</li>
 *   <li>{@link #send(Context, String, Map)} — 這輪該怎麼送（回 CollectionRounds$Outcome 決定是否重試）。</li>
 * </ul>
 *
 * 每種資料流程（kind）實作一個，提交給 {@link RoundScheduler}；輪檔的存放、合併與排程由引擎統一處理。
 */
public interface CollectionRounds$Kind {
    /**
     * Used as the registry key and, with characters outside A-Z, a-z, 0-9, _ and - replaced by _,
     * as the file-name prefix. Names that map to the same prefix share files.
     */
    String name();

    /** 穩定後再等多久才送。 */
    long settleMs();

    /** 從第一筆起這輪最久等多久就送（安全上限）。 */
    long maxWaitMs();

    /**
     * 送出延後範圍（ms，&gt;0 才啟用）：提交時未指定延後範圍的話，建檔時擲一次 jitter∈[0,spreadMs) 存進輪檔，
     * 加在到期時刻之後。
     */
    long spreadMs();

    /**
     * 守門：這筆提交能不能收。不符合的直接丟、不建檔。
     */
    boolean accepts(Context ctx);

    /**
     * 第一次送出前呼叫一次，把送出時才有的資訊寫進 data。
     */
    void beforeSend(Context ctx, String resolvedKey, Map<String, Object> data);

    /**
     * 這輪怎麼送：組好的 data + 解析好的 key。
     * 回 [CollectionRounds$Outcome.SENT] 或 [CollectionRounds$Outcome.DROP] 都刪檔；
     * [CollectionRounds$Outcome.RETRY] 留檔下次再試（最多 3 次、72 小時內，由引擎裁決）。
     */
    CollectionRounds$Outcome send(Context ctx, String resolvedKey, Map<String, Object> data);
}
