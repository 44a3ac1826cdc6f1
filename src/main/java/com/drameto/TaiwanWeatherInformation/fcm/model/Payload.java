/*
 * Describes one push message as sent in JSON: notification text and icons, sound, vibration and
 * light settings, a follow-up action, and optional earthquake or report content. translateFrom
 * parses a string with one shared Gson, built in the static initializer with
 * LenientTypeAdapterFactory registered, and returns null when parsing fails. Transient fields hold
 * values set in code after parsing; Gson does not read them and Java serialization does not keep
 * them. toString writes a fixed subset of fields as text.
 */
package com.drameto.TaiwanWeatherInformation.fcm.model;

import android.app.Notification;

import BriveVo.AppUtil;
import com.google.gson.GsonBuilder;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.drameto.TaiwanWeatherInformation.common.core.safety.LenientTypeAdapterFactory;
import com.drameto.TaiwanWeatherInformation.common.model.earthquake.report.QuakeReports;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.model.EarthquakeReport;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.receipts.ReportSpec;

import java.io.Serializable;
import java.io.StringReader;

public class Payload implements Serializable {

    private static final String TAG = "Payload";

    @SerializedName("version")
    public long version = 0;//推播版本
    @SerializedName("messageId")
    public String messageId;// 推播 ID
    @SerializedName("channel")
    public String channel;// 發送通道

    @SerializedName("type")
    public String type;//推播格式類型
    @SerializedName("level")
    public String level;//推播等級
    @SerializedName("icon")
    public String icon;//推播小圖示
    @SerializedName("largeIcon")
    public String largeIcon;
    @SerializedName("title")
    public String title;//推播標題
    @SerializedName("contentText")
    public String contentText;//推播內容
    @SerializedName("subText")
    public String subText;
    @SerializedName("data")
    public String data;
    /**
     * Declared as Object, so Gson stores any JSON shape here as generic maps, lists, strings,
     * doubles or booleans rather than a specific class; condition below behaves the same way.
     */
    @SerializedName("intent")
    public Object intent;//推播行為
    @SerializedName("action")
    public String action;// 推播後的動作類型
    @SerializedName("status")
    public String status;// 推播狀態
    @SerializedName("fallback")
    public Fallback fallback;// 備用內容
    @SerializedName("kny_UUID")
    public String kny_UUID;

    /**
     * Starts at -1 before any JSON value is applied, so -1 remains when the message carries no id.
     */
    @SerializedName("id")
    public int id = -1;
    @SerializedName("isRemove")
    public boolean isRemove = false;
    /**
     * vibrate and light stay null rather than empty arrays when absent, so whatever reads them
     * must check for null.
     */
    @SerializedName("vibrate")
    public long[] vibrate = null;
    @SerializedName("sound")
    public boolean sound = false;
    @SerializedName("soundType")
    public String soundType; // 指定音效類型
    @SerializedName("soundSeconds")
    public int soundSeconds = 0; //播放時長
    @SerializedName("autoCancel")
    public boolean autoCancel = true;
    @SerializedName("showWhen")
    public boolean showWhen = true;
    @SerializedName("isOngoing")
    public boolean isOngoing = false;//true-常駐通知
    @SerializedName("light")
    public int[] light = null;
    @SerializedName("mp3")
    public String mp3;
    /**
     * Starts as the Android flag that cancels the notification when the user taps it; a JSON
     * integer replaces the whole value rather than adding bits to it.
     */
    @SerializedName("notification_flag")
    public int notification_flag = Notification.FLAG_AUTO_CANCEL;

    @SerializedName("condition")
    public Object condition;

    // 目標推播訊息 ID
    @SerializedName("targetMessageId")
    public String targetMessageId;

    @SerializedName("vibrateUsage")
    public String vibrateUsage;

    // 用於測試的特殊字段
    @SerializedName("test")
    public EewTest test;

    @SerializedName("report")
    public ReportSpec report;

    @SerializedName("quakeReport")
    public QuakeReports.Report quakeReport;

    // 地震報告 ID
    @SerializedName("quakeReportId")
    public String quakeReportId;

    //用來儲存原始的 priority
    public transient String receivedPriority;
    /**
     * Both priority fields are transient, so they are neither read from nor written to JSON and
     * are dropped by Java serialization; they hold values only once code assigns them after
     * parsing.
     */
    public transient String receivedOriginalPriority;

    @SerializedName("cwaeew")
    public CWAEEW cwaeew;
    @SerializedName("earthquakeReport")
    public EarthquakeReport earthquakeReport;
    @SerializedName("notificationStyle")
    public NotificationStyleConfig notificationStyle;

    @SerializedName("display")
    public DisplayContent display;
    @SerializedName("timestamp")
    public long timestamp;

    /**
     * Transient like the priority fields, so it is false right after parsing or Java
     * deserialization until code sets it.
     */
    public transient boolean localTest;

    public static class EewTest implements Serializable {
        @SerializedName("path")
        public String path;
        @SerializedName("createdAt")
        public long createdAt;
    }

    public static class Fallback {
        @SerializedName("channel")
        public String channel; // 備用通道 ID
        @SerializedName("title")
        public String title;   // 備用標題
        @SerializedName("body")
        public String body;    // 備用內容
    }

    /**
     * Shared by every translateFrom call. The static block below assigns it once during class
     * initialization, which finishes before any static method can run.
     */
    static final Gson PAYLOAD_GSON;
    @SuppressWarnings("deprecation")
    public static Payload translateFrom(String string) {
        if(string == null) return null;
        Payload payload = null;
        Gson gson = PAYLOAD_GSON;
        // Catching Error as well as Exception also stops failures such as StackOverflowError from
        // escaping; each one is handed to AppUtil.reportSafely and payload stays null.
        try {
            payload = (Payload) gson.fromJson(new StringReader(string), TypeToken.get(new TypeToken<Payload>() {}.getType()));
        } catch (Exception | Error e) {
            AppUtil.reportSafely("Payload.translateFrom", e);
            e.toString();
        }
        return payload;
    }

    static {
        // Built once when the class loads. Gson instances are thread-safe, so concurrent
        // translateFrom calls can share it.
        GsonBuilder gsonFactoryBuilder = new GsonBuilder();
        gsonFactoryBuilder.registerTypeAdapterFactory(//這段是服務器傳過來的字串，可能類型會不一致
                new LenientTypeAdapterFactory("推播")
        );
        PAYLOAD_GSON = gsonFactoryBuilder.create();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("version:").append(version).append("\n");
        builder.append("type:").append(type).append("\n");
        builder.append("level:").append(level).append("\n");
        builder.append("icon:").append(icon).append("\n");
        builder.append("contentText:").append(contentText).append("\n");
        builder.append("subText:").append(subText).append("\n");
        builder.append("data:").append(data).append("\n");
        builder.append("intent:").append(intent).append("\n");
        builder.append("cwbeew:");
        if (cwaeew != null) builder.append(cwaeew.toString());
        // The leading newline ends the cwbeew line whether or not any cwaeew text was appended.
        builder.append("\ncondition:").append(condition).append("\n");
        return builder.toString();
    }
}
