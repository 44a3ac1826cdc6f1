/*
 * Captures the running app's package name and a set of PackageInfo fields in a Serializable object
 * with Gson names. The constructor does all the reading. toString prints only the name, version
 * name and version code.
 */
package com.drameto.TaiwanWeatherInformation.model;

import com.google.gson.annotations.SerializedName;

import android.content.Context;
import android.content.pm.PackageInfo;

import java.io.Serializable;

public class AppInfo implements Serializable {
    @SerializedName("PackageName")
    public String PackageName;
    @SerializedName("VersionName")
    public String VersionName;
    @SerializedName("VersionCode")
    public long VersionCode;
    @SerializedName("firstInstallTime")
    public long firstInstallTime;//PackageInfo
    @SerializedName("installLocation")
    public long installLocation;//PackageInfo
    @SerializedName("isApex")
    public boolean isApex;//PackageInfo
    @SerializedName("lastUpdateTime")
    public long lastUpdateTime;//PackageInfo
    @SerializedName("sharedUserId")
    public String sharedUserId;//PackageInfo
    @SerializedName("sharedUserLabel")
    public long sharedUserLabel;//PackageInfo

    /**
     * Each field is read inside its own try, so one failing read leaves that field at its Java
     * default (null, 0 or false) while the others still fill. PackageName is read first because
     * the PackageInfo lookup needs it.
     */
    public AppInfo(Context context) {
        try {
            PackageName = context.getPackageName();
        } catch (Exception ignored) {
        }
        try {
            // Flags 0 asks for the basic PackageInfo only. If this lookup throws, every field
            // after PackageName keeps its default.
            PackageInfo pi = context.getPackageManager().getPackageInfo(PackageName, 0);
            try {
                VersionName = pi.versionName;
            } catch (Exception ignored) {
            }
            try {
                VersionCode = pi.getLongVersionCode();
            } catch (Exception ignored) {
            }
            try {
                firstInstallTime = pi.firstInstallTime;
            } catch (Exception ignored) {
            }
            try {
                // PackageInfo.installLocation is an int; it widens into this long field.
                installLocation = pi.installLocation;
            } catch (Exception ignored) {
            }
            try {
                isApex = pi.isApex;
            } catch (Exception ignored) {
            }
            try {
                lastUpdateTime = pi.lastUpdateTime;
            } catch (Exception ignored) {
            }
            try {
                sharedUserId = pi.sharedUserId;
            } catch (Exception ignored) {
            }
            try {
                sharedUserLabel = pi.sharedUserLabel;
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public String toString() {
        // VersionCode is labelled "Version" here, and the other captured fields are left out.
        return "PackageName : " + PackageName + "\n" +
                "VersionName : " + VersionName + "\n" +
                "Version : " + VersionCode + "\n";
    }
}
