/*
 * Tracks one alert: its identifier and message number, its processed data, a lifecycle state and
 * when it last arrived. Updates replace the data in place without touching the state, and the
 * arrival time derived from the processed data orders entries so the soonest S-wave comes first.
 */
package com.drameto.TaiwanWeatherInformation.earthquake.eew.model;

/**
 * EEW 警報項目
 */
public class EEWAlertEntry implements Comparable<EEWAlertEntry>{

    /**
     * Entries start PENDING; only setState changes the state, since both updateData forms leave it
     * as is.
     */
    public enum AlertState {
        PENDING,      // 等待執行
        ACTIVE,       // 正在執行過程中
        SWAVE_ARRIVED, // S波已到達
        EXPIRED       // 已過期
    }

    private String identifier;
    private int msgNo;
    private EEWProcessedData processedData;
    private AlertState state;
    /** 警報或更新到達時的單調時間。 */
    private long receivedAtNanos;

    public EEWAlertEntry(String identifier, int msgNo, EEWProcessedData processedData) {
        this.identifier = identifier;
        this.msgNo = msgNo;
        this.processedData = processedData;
        this.state = AlertState.PENDING;
        // nanoTime readings only mean something as differences, so this cannot be compared with
        // the millisecond timestamps below.
        this.receivedAtNanos = System.nanoTime();
    }

    /**
     * Replaces identifier, number and data and restamps the arrival time.
     */
    public void updateData(String identifier, int msgNo, EEWProcessedData processedData) {
        this.identifier = identifier;
        this.msgNo = msgNo;
        this.processedData = processedData;
        this.receivedAtNanos = System.nanoTime();
    }

    /**
     * Same, keeping the current identifier.
     */
    public void updateData(int msgNo, EEWProcessedData processedData) {
        this.msgNo = msgNo;
        this.processedData = processedData;
        this.receivedAtNanos = System.nanoTime();
    }

    // Getters
    public String getIdentifier() { return identifier; }
    public int getMsgNo() { return msgNo; }
    public EEWProcessedData getProcessedData() { return processedData; }
    public AlertState getState() { return state; }
    public long getReceivedAtNanos() { return receivedAtNanos; }

    // Setters
    public void setState(AlertState state) { this.state = state; }

    /**
     * 計算到達預估時間（毫秒時間戳）
     */
    public long getArrivalTimeMs() {
        // Missing data yields Long.MAX_VALUE so such entries sort after all others. Example:
        // origin 1,000,000 ms and S-wave 12.5 s give 1,012,500; the cast drops fractions of a
        // millisecond.
        if (processedData == null) {
            return Long.MAX_VALUE;
        }
        // 地震發生時間 + S波到達秒數
        return processedData.getEarthquakeTimeMs() + 
                (long)(processedData.getSWaveArrivalTime() * 1000);
    }

    /**
     * 獲取剩餘毫秒數
     */
    public long getRemainingTimeMs() {
        if (processedData == null) {
            return Long.MAX_VALUE;
        }
        long now = System.currentTimeMillis();
        // Clamped at 0 once the arrival time has passed, so an overdue alert reads 0, not a
        // negative value.
        return Math.max(0, getArrivalTimeMs() - now);
    }

    /**
     * 依到達時間排序
     */
    @Override
    public int compareTo(EEWAlertEntry other) {
        // Ascending by arrival time, soonest first; Long.compare handles MAX_VALUE without
        // overflow.
        return Long.compare(this.getArrivalTimeMs(), other.getArrivalTimeMs());
    }

    /**
     * 判斷是否為同一地震的更新
     */
    public boolean isSameEarthquake(CWAEEW newData) {
        // A null identifier on either side never matches.
        if (newData == null || newData.identifier == null) {
            return false;
        }
        return this.identifier != null && this.identifier.equals(newData.identifier);
    }

    /**
     * 判斷新數據是否為更新版本
     */
    public boolean isNewerVersion(CWAEEW newData) {
        if (newData == null) {
            return false;
        }
        // Strictly greater: a repeat of the same msgNo is not newer.
        return newData.msgNo > this.msgNo;
    }

    @Override
    public String toString() {
        // Reads the clock through getRemainingTimeMs, so the text changes between calls.
        return String.format("EEWAlertEntry{identifier='%s', msgNo=%d, state=%s, remainingMs=%d}",
                identifier, msgNo, state, getRemainingTimeMs());
    }
}
