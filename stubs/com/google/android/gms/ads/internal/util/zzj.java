/*
 * Stand-in for internal.util.zzj of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve. The app's code calls this internal (obfuscated) class of the SDK; the
 * stand-in holds only the members it calls, written from those calls.
 * zzj is the SDK's stored settings: zzw records whether ad requests go without the ad id ("gad_idless").
 */
package com.google.android.gms.ads.internal.util;

public final class zzj implements zzg {
    private volatile boolean gadIdless;
    private volatile String cutoutSpec;

    /** The stored app settings; none ever arrive, so the settings JSON stays empty. */
    public static final class AppSettings {
        public final String ll = "";
    }

    private final AppSettings appSettings = new AppSettings();

    public AppSettings zzi() {
        return appSettings;
    }

    /** Runs task once the stored settings are loaded; they are always loaded here, so at once. */
    public void zzk(Runnable task) {
        task.run();
    }

    @Override
    public String zzu() {
        return cutoutSpec;
    }

    @Override
    public void zzv(String cutoutSpec) {
        this.cutoutSpec = cutoutSpec;
    }

    /** No server settings ever arrive, so the server sets no preload limit. */
    @Override
    public int zzR() {
        return 0;
    }

    public void zzw(boolean gadIdless) {
        this.gadIdless = gadIdless;
    }
}
