/*
 * Holds immutable metadata for one cache entry: its key, when it was last updated, when it
 * expires, a version taken from the content's hash, and where it came from. Two factories fill
 * these fields for default or remote content, and the query methods compare them with the current
 * system clock at each call.
 */
package com.drameto.TaiwanWeatherInformation.common.remoteconfig;

import BriveVo.CacheSource;

/**
 * 快取元數據
 * 記錄快取的來源、更新時間、過期時間等資訊
 */
public class CacheMetadata {
    private final String key;                   // 快取鍵值
    private final long updatedAt;               // 最後更新時間 (毫秒)
    private final long expiresAt;               // 過期時間 (毫秒)
    /**
     * String.hashCode of the content, so equal content always gives an equal version.
     */
    private final int version;                  // 版本號（內容雜湊）
    private final CacheSource source;           // 來源類型

    public CacheMetadata(String key, long updatedAt, long expiresAt,
                        int version, CacheSource source) {
        this.key = key;
        this.updatedAt = updatedAt;
        this.expiresAt = expiresAt;
        this.version = version;
        this.source = source;
    }

    /**
     * 從預設內容建立元數據
     */
    public static CacheMetadata fromDefault(String key, String content) {
        // A null content throws NullPointerException. With updatedAt 0, getAge returns the whole
        // current epoch time. With expiresAt at Long.MAX_VALUE, isExpired stays false.
        return new CacheMetadata(
                key,
                0L,                              // 更新時間為 0
                Long.MAX_VALUE,                  // 預設內容永不過期
                content.hashCode(),              // 內容雜湊作為版本號
                CacheSource.DEFAULT
        );
    }

    /**
     * 從遠端內容建立元數據
     */
    public static CacheMetadata fromRemote(String key, String content, long ttlMs) {
        // Example: now=1000 and ttlMs=500 give expiresAt=1500.
        long now = System.currentTimeMillis();
        return new CacheMetadata(
                key,
                now,                             // 立即更新
                now + ttlMs,                     // TTL 後過期
                content.hashCode(),              // 內容雜湊作為版本號
                CacheSource.REMOTE
        );
    }

    /**
     * 是否來自遠端
     */
    public boolean isFromRemote() {
        return source == CacheSource.REMOTE;
    }

    /**
     * 是否來自預設內容
     */
    public boolean isFromDefault() {
        return source == CacheSource.DEFAULT;
    }

    /**
     * 快取是否已過期
     */
    public boolean isExpired() {
        // The comparison is strict, so at exactly expiresAt the entry still counts as valid; with
        // expiresAt=1500 it expires from 1501.
        return System.currentTimeMillis() > expiresAt;
    }

    /**
     * 獲取快取年齡（毫秒）
     */
    public long getAge() {
        return System.currentTimeMillis() - updatedAt;
    }

    /**
     * 獲取剩餘有效時間（毫秒）
     * 如果已過期則返回 0
     */
    public long getRemainingTtl() {
        long remaining = expiresAt - System.currentTimeMillis();
        // The result is clamped so an expired entry reports 0 rather than a negative value.
        return Math.max(0L, remaining);
    }

    // Getters
    public String getKey() {
        return key;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public int getVersion() {
        return version;
    }

    public CacheSource getSource() {
        return source;
    }

    @Override
    public String toString() {
        // isExpired and getRemainingTtl each read the clock separately, so the text can differ
        // between calls.
        return "CacheMetadata{" +
                "key='" + key + '\'' +
                ", updatedAt=" + updatedAt +
                ", expiresAt=" + expiresAt +
                ", version=" + version +
                ", source=" + source +
                ", isExpired=" + isExpired() +
                ", remainingTtl=" + getRemainingTtl() + "ms" +
                '}';
    }
}
