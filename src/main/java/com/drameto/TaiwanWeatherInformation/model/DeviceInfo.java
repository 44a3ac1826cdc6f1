package com.drameto.TaiwanWeatherInformation.model;

import BriveVo.GsonProvider;
import BriveVo.lllIlIlIIII;

import android.content.Context;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    @lllIlIlIIII("AppInfo")
    public AppInfo AppInfo;
    @lllIlIlIIII("Build")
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

    /**
     * Returns null instead of throwing, and Error is caught as well as Exception, so callers must
     * handle a null result.
     */
    public String toJson() {
        try {
            return GsonProvider.gson.IlI(this);
        } catch (Error | Exception e) {
            return null;
        }
    }
}
