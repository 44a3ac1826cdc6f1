package com.drameto.TaiwanWeatherInformation.common.diagnostics;

/** 一輪送出的結果。 */
public enum CollectionRounds$Outcome {
    /**
     * Only RETRY keeps the file. Every other value deletes it.
     */
    SENT,   // 已送出 → 刪除輪檔
    DROP,   // 永久失敗、不再重試 → 刪除輪檔
    RETRY   // 暫時失敗 → 留檔下次再試
}
