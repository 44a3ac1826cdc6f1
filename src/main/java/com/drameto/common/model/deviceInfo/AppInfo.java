/*
 * Gathers the running app's package metadata from PackageManager when the object is built, and
 * stores it in public fields that Gson serializes under the same names. Each field is copied
 * inside its own try. If one read fails, only that field keeps its default and the later reads
 * still run.
 */
package com.drameto.common.model.deviceInfo;

import com.google.gson.annotations.SerializedName;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.Serializable;

public class AppInfo implements Serializable {

    @SerializedName( "PackageName" ) public String PackageName;
    @SerializedName( "VersionName" ) public String VersionName;
    @SerializedName( "VersionCode" ) public long VersionCode;
    @SerializedName( "firstInstallTime" ) public long firstInstallTime;
    @SerializedName( "installLocation" ) public long installLocation;
    @SerializedName( "isApex" ) public boolean isApex;
    @SerializedName( "lastUpdateTime" ) public long lastUpdateTime;
    @SerializedName( "sharedUserId" ) public String sharedUserId;
    @SerializedName( "sharedUserLabel" ) public long sharedUserLabel;

    @SuppressLint("NewApi")
    public AppInfo(Context context){

        try {
            int SDK_INT = Build.VERSION.SDK_INT;

            try { PackageName = context.getPackageName(); } catch (Exception e){}

            PackageManager pm = context.getPackageManager();
            // If this lookup throws, the outer catch ends the constructor. Only PackageName is
            // then set, and every other field keeps its zero, false or null default.
            PackageInfo packageInfo = pm.getPackageInfo(PackageName, 0);

            try { VersionName = packageInfo.versionName; } catch (Exception e){}
            // Below API 28 the int versionCode is widened to long. From API 28 on,
            // getLongVersionCode is used, which also carries the major version in its upper bits.
            try { if(SDK_INT<28) VersionCode = packageInfo.versionCode; else VersionCode = packageInfo.getLongVersionCode(); } catch (Exception e){}
            try { firstInstallTime = packageInfo.firstInstallTime; } catch (Exception e){}
            try { installLocation = packageInfo.installLocation; } catch (Exception e){}
            // isApex is read only from API 29, so on older levels it stays false.
            try { if(SDK_INT>=29) isApex = packageInfo.isApex; } catch (Exception e){}
            try { lastUpdateTime = packageInfo.lastUpdateTime; } catch (Exception e){}
            try { sharedUserId = packageInfo.sharedUserId; } catch (Exception e){}
            try { sharedUserLabel = packageInfo.sharedUserLabel; } catch (Exception e){}
        } catch (Exception e){}

    }


    /**
     * Prints only the package name, version name and version code, not the other fields.
     */
    @Override
    public String toString() {

        String s = "PackageName : "+PackageName;
        s += "\n"+"VersionName : "+VersionName;
        s += "\n"+"Version : "+ VersionCode;
        s += "\n";

        return s;
    }
}
