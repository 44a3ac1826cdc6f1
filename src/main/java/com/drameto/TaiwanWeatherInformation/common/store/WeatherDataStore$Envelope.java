package com.drameto.TaiwanWeatherInformation.common.store;

import com.google.gson.JsonElement;

/** 存檔外層：版本、時間與 payload（以 Json 樹保留原結構）。 */
final class WeatherDataStore$Envelope {
    int v;
    JsonElement payload;
    long fetchedAt;   // 寫入快取的時間（毫秒）
    /**
     * Stored, but read uses only v, payload and fetchedAt, not this field or validUntil.
     */
    long dataTime;
    /** 資料可用到的時間（毫秒）。 */
    long validUntil;
}
