/*
 * Gson model of a test-status reply. An ok/error envelope with the server's current time wraps one
 * Test. The Test holds its state, creation time and a map of Path entries. Each Path has a state,
 * send time, latency and reason, and a Display entry names a path and a latency.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/**
 * EEW 推播測試「查詢狀態」的回應。
 */
public class EewTestStatusResponse {

    @SerializedName("ok")
    public Boolean ok;

    @SerializedName("test")
    public Test test;

    @SerializedName("serverNow")
    public Long serverNow;

    @SerializedName("error")
    public String error;

    /** 測試物件 */
    public static class Test {

        @SerializedName("testId")
        public String testId;

        @SerializedName("state")
        public String state;

        @SerializedName("createdAt")
        public Long createdAt;

        /** 各路徑狀態 */
        @SerializedName("paths")
        public Map<String, Path> paths;

        @SerializedName("display")
        public Display display;

        @SerializedName("onAlertList")
        public Boolean onAlertList;
    }

    /** 單一路徑狀態 */
    public static class Path {

        @SerializedName("state")
        public String state;

        @SerializedName("sentAt")
        public Long sentAt;

        @SerializedName("latencyMs")
        public Long latencyMs;

        @SerializedName("reason")
        public String reason;
    }

    /**
     * Nested object under the display key: a path string and a latency in milliseconds, both null
     * when absent.
     */
    public static class Display {

        @SerializedName("path")
        public String path;

        @SerializedName("shownLatencyMs")
        public Long shownLatencyMs;
    }
}
