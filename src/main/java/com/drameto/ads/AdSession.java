/*
 * Gson-mapped session counters: launch count and days since the app was last opened.
 */
package com.drameto.ads;

import com.google.gson.annotations.SerializedName;

public class AdSession {
    /**
     * 啟動次數
     */
    @SerializedName("launchCount") public Integer launchCount;
    /**
     * 距上次開啟天數
     */
    @SerializedName("daysSinceLastOpen") public Integer daysSinceLastOpen;
}
