/*
 * Stand-in for internal.util.client.VersionInfoParcel of the Google Mobile Ads SDK (play-services-ads), which the registry does not
 * serve. The app's code calls this internal (obfuscated) class of the SDK; the stand-in holds only
 * the members it calls, written from those calls.
 * VersionInfoParcel names the SDK build an ad request comes from: its AFMA version text, the
 * buddy-APK and client-jar versions and whether the SDK runs as a client jar.
 */
package com.google.android.gms.ads.internal.util.client;

public final class VersionInfoParcel {

    /** Version of the SDK this stand-in takes the place of (the client-jar line). */
    private static final int CLIENT_JAR_VERSION = 250505000;

    public final String afmaVersion;

    public final int buddyApkVersion;

    public final int clientJarVersion;

    public final boolean isClientJar;

    public VersionInfoParcel(int buddyApkVersion, int clientJarVersion, boolean isClientJar) {
        this.buddyApkVersion = buddyApkVersion;
        this.clientJarVersion = clientJarVersion;
        this.isClientJar = isClientJar;
        this.afmaVersion = "afma-sdk-a-v" + buddyApkVersion + "." + clientJarVersion + "." + (isClientJar ? "1" : "0");
    }

    /** The version of the SDK in this app's package (the client jar). */
    public static VersionInfoParcel forPackage() {
        return new VersionInfoParcel(CLIENT_JAR_VERSION, CLIENT_JAR_VERSION, true);
    }
}
