/*
 * Copies the static fields of android.os.Build, plus a nested VERSION object, into one
 * Serializable object whose Gson keys match the field names. This lets a device's build details
 * travel as one value. The constructor does all the work, and each assignment sits in its own try
 * so that one failure cannot stop the rest.
 */
package com.drameto.TaiwanWeatherInformation.model;

import com.google.gson.annotations.SerializedName;

import android.os.Build;

import com.drameto.TaiwanWeatherInformation.common.model.deviceInfo.VERSION;

import java.io.Serializable;

public class BUILD implements Serializable {
    @SerializedName("CPU_ABI")
    public String CPU_ABI;
    @SerializedName("VERSION")
    public VERSION VERSION;
    @SerializedName("BOARD")
    public String BOARD;
    @SerializedName("BOOTLOADER")
    public String BOOTLOADER;
    @SerializedName("BRAND")
    public String BRAND;
    @SerializedName("DEVICE")
    public String DEVICE;
    @SerializedName("DISPLAY")
    public String DISPLAY;
    @SerializedName("FINGERPRINT")
    public String FINGERPRINT;
    @SerializedName("HARDWARE")
    public String HARDWARE;
    @SerializedName("HOST")
    public String HOST;
    @SerializedName("ID")
    public String ID;
    @SerializedName("MANUFACTURER")
    public String MANUFACTURER;
    @SerializedName("MODEL")
    public String MODEL;
    @SerializedName("SERIAL")
    public String SERIAL;
    @SerializedName("CPU_ABI2")
    public String CPU_ABI2;
    @SerializedName("PRODUCT")
    public String PRODUCT;
    @SerializedName("TAGS")
    public String TAGS;
    @SerializedName("TIME")
    public long TIME;
    @SerializedName("TYPE")
    public String TYPE;
    @SerializedName("USER")
    public String USER;
    @SerializedName("SUPPORTED_32_BIT_ABIS")
    public String[] SUPPORTED_32_BIT_ABIS;
    @SerializedName("SUPPORTED_64_BIT_ABIS")
    public String[] SUPPORTED_64_BIT_ABIS;
    @SerializedName("SUPPORTED_ABIS")
    public String[] SUPPORTED_ABIS;

    public BUILD() {
        try {
            // VERSION is built first. If its constructor throws, the field stays null and the
            // Build fields below are still copied.
            VERSION = new VERSION();
        } catch (Exception ignored) {
        }
        try {
            BOARD = Build.BOARD;
        } catch (Exception ignored) {
        }
        try {
            BOOTLOADER = Build.BOOTLOADER;
        } catch (Exception ignored) {
        }
        try {
            BRAND = Build.BRAND;
        } catch (Exception ignored) {
        }
        try {
            DEVICE = Build.DEVICE;
        } catch (Exception ignored) {
        }
        try {
            DISPLAY = Build.DISPLAY;
        } catch (Exception ignored) {
        }
        try {
            // FINGERPRINT is a single string built from several of the other values, such as
            // BRAND, DEVICE, ID and TAGS, and it identifies this exact build.
            FINGERPRINT = Build.FINGERPRINT;
        } catch (Exception ignored) {
        }
        try {
            HARDWARE = Build.HARDWARE;
        } catch (Exception ignored) {
        }
        try {
            HOST = Build.HOST;
        } catch (Exception ignored) {
        }
        try {
            ID = Build.ID;
        } catch (Exception ignored) {
        }
        try {
            MANUFACTURER = Build.MANUFACTURER;
        } catch (Exception ignored) {
        }
        try {
            MODEL = Build.MODEL;
        } catch (Exception ignored) {
        }
        try {
            PRODUCT = Build.PRODUCT;
        } catch (Exception ignored) {
        }
        try {
            // The array fields take Build's arrays as they are. SUPPORTED_ABIS lists the device's
            // ABIs with the most preferred one first.
            SUPPORTED_32_BIT_ABIS = Build.SUPPORTED_32_BIT_ABIS;
        } catch (Exception ignored) {
        }
        try {
            SUPPORTED_64_BIT_ABIS = Build.SUPPORTED_64_BIT_ABIS;
        } catch (Exception ignored) {
        }
        try {
            SUPPORTED_ABIS = Build.SUPPORTED_ABIS;
        } catch (Exception ignored) {
        }
        try {
            TAGS = Build.TAGS;
        } catch (Exception ignored) {
        }
        try {
            // Build.TIME is the build time in milliseconds since the epoch; it stays 0 if this
            // read fails.
            TIME = Build.TIME;
        } catch (Exception ignored) {
        }
        try {
            TYPE = Build.TYPE;
        } catch (Exception ignored) {
        }
        try {
            USER = Build.USER;
        } catch (Exception ignored) {
        }
    }
}
