/*
 * Bundles an AppInfo and a BUILD snapshot into one object and turns it into JSON, under the keys
 * "AppInfo" and "Build", using the shared Gson instance.
 */
package com.drameto.TaiwanWeatherInformation.model;

import BriveVo.GsonProvider;
import com.google.gson.annotations.SerializedName;

import android.content.Context;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    @SerializedName("AppInfo")
    public AppInfo AppInfo;
    @SerializedName("Build")
    public BUILD Build;

    public DeviceInfo(Context context) {
        try {
            AppInfo = new AppInfo(context);
        } catch (Exception ignored) {
        }
        try {
            Build = new BUILD();
        } catch (Exception ignored) {
        }
    }

    public String toJson() {
        try {
            return GsonProvider.gson.toJson(this);
        } catch (Error | Exception e) {
            return null;
        }
    }
}
