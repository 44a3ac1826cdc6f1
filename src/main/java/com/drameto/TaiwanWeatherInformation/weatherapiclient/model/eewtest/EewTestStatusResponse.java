package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.eewtest;

import BriveVo.JsonField;

import java.util.Map;

/**
 * EEW 推播測試「查詢狀態」的回應。
 */
public class EewTestStatusResponse {

    /**
     * All fields are boxed or objects, so absent keys stay null, including test and its nested
     * maps.
     */
    @JsonField("ok")
    public Boolean ok;

    @JsonField("test")
    public Test test;

    @JsonField("serverNow")
    public Long serverNow;

    @JsonField("error")
    public String error;

    /** 測試物件 */
    public static class Test {

        @JsonField("testId")
        public String testId;

        @JsonField("state")
        public String state;

        @JsonField("createdAt")
        public Long createdAt;

        /** 各路徑狀態 */
        @JsonField("paths")
        public Map<String, Path> paths;

        @JsonField("display")
        public Display display;

        @JsonField("onAlertList")
        public Boolean onAlertList;
    }

    /** 單一路徑狀態 */
    public static class Path {

        /**
         * sentAt and latencyMs are boxed Longs and may be null. Unboxing one without a check
         * throws.
         */
        @JsonField("state")
        public String state;

        @JsonField("sentAt")
        public Long sentAt;

        @JsonField("latencyMs")
        public Long latencyMs;

        @JsonField("reason")
        public String reason;
    }

    /**
     * Display outcome: the path named in the response and shownLatencyMs, both possibly null.
     */
    public static class Display {

        @JsonField("path")
        public String path;

        @JsonField("shownLatencyMs")
        public Long shownLatencyMs;
    }
}
