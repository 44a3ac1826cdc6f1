/*
 * Gson-mapped snapshot of current device conditions: network type and downlink speed, VPN, battery
 * and charging, roaming, power save, do-not-disturb, brightness, media volume, orientation and app
 * memory.
 */
package com.drameto.ads;

import com.google.gson.annotations.SerializedName;

public class AdNow {

    /** 當下網路類型：wifi / cellular / ethernet / none / other */
    public static final String NET_WIFI = "wifi";
    public static final String NET_CELLULAR = "cellular";
    public static final String NET_ETHERNET = "ethernet";
    public static final String NET_NONE = "none";
    public static final String NET_OTHER = "other";
    public static final String NET_BLUETOOTH = "bluetooth";
    @SerializedName("netType") public String netType;
    /** 蜂窩世代 */
    @SerializedName("cellGen") public String cellGen;
    /** 下行頻寬 kbps */
    @SerializedName("downKbps") public Integer downKbps;
    /** 當下是否在 VPN */
    @SerializedName("vpn") public Boolean vpn;
    /**
     * Boxed types let any field stay null when a value was not collected, instead of reading as 0
     * or false.
     */
    @SerializedName("battery") public Integer battery;
    @SerializedName("charging") public Boolean charging;
    @SerializedName("roaming") public Boolean roaming;
    /**
     * 省電模式開啟
     */
    @SerializedName("powerSave") public Boolean powerSave;
    /**
     * 勿擾
     */
    @SerializedName("dnd") public Boolean dnd;
    @SerializedName("brightness") public Integer brightness; // 螢幕亮度
    @SerializedName("mediaVolume") public Integer mediaVolume; // 媒體音量
    @SerializedName("orientation") public String orientation; // 螢幕方向
    /**
     * Double, so the memory figure can carry fractions of a megabyte.
     */
    @SerializedName("appMemoryMb") public Double appMemoryMb; // app 記憶體佔用 MB
}
