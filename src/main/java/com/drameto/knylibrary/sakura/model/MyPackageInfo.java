package com.drameto.knylibrary.sakura.model;

/**
 * Snapshot of an installed package's android.content.pm.PackageInfo (name and version), like
 * MyBuild for android.os.Build.
 */
public class MyPackageInfo {

    public String packageName;
    public String versionName;
    public int versionCode;

    public MyPackageInfo() {

    }
}
