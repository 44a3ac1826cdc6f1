/*
 * Captures the running device's Build.VERSION values into public fields when constructed, with
 * Gson key names matching the field names so it serializes under the same names.
 */
package com.drameto.TaiwanWeatherInformation.common.model.deviceInfo;

import com.google.gson.annotations.SerializedName;

import android.os.Build;

import java.io.Serializable;

public class VERSION implements Serializable {
    @SerializedName("BASE_OS")
    public String BASE_OS;
    @SerializedName("CODENAME")
    public String CODENAME;
    @SerializedName("INCREMENTAL")
    public String INCREMENTAL;
    @SerializedName("PREVIEW_SDK_INT")
    public int PREVIEW_SDK_INT;
    @SerializedName("RELEASE")
    public String RELEASE;
    @SerializedName("SDK_INT")
    public int SDK_INT;
    @SerializedName("SECURITY_PATCH")
    public String SECURITY_PATCH;
    /**
     * The constructor never sets SDK, so it stays null after construction.
     */
    @SerializedName("SDK")
    public String SDK;

    public VERSION() {
        // Each read has its own try, so an exception on one leaves that field at its default, null
        // or 0, while the rest are still copied.
        try {
            BASE_OS = Build.VERSION.BASE_OS;
        } catch (Exception ignored) {
        }
        try {
            CODENAME = Build.VERSION.CODENAME;
        } catch (Exception ignored) {
        }
        try {
            INCREMENTAL = Build.VERSION.INCREMENTAL;
        } catch (Exception ignored) {
        }
        try {
            PREVIEW_SDK_INT = Build.VERSION.PREVIEW_SDK_INT;
        } catch (Exception ignored) {
        }
        try {
            RELEASE = Build.VERSION.RELEASE;
        } catch (Exception ignored) {
        }
        try {
            SDK_INT = Build.VERSION.SDK_INT;
        } catch (Exception ignored) {
        }
        try {
            SECURITY_PATCH = Build.VERSION.SECURITY_PATCH;
        } catch (Exception ignored) {
        }
    }
}
