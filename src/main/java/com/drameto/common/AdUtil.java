package com.drameto.common;

import android.content.Context;

import com.drameto.common.preferences.AppSetting;

/**
 * Decides whether the old screens show their banner ad, from the stored ad settings: no ads with
 * a licence, or when the user or the system turned them off, or within the hide period that
 * follows an ad click.
 */
public final class AdUtil {

    private AdUtil() {
    }

    public static boolean isShowAd(Context context) {
        AppSetting setting = new AppSetting(context);
        if (setting.isLicense()) return false;
        if (!setting.isShowAdUser() || !setting.isShowAdSystem()) return false;
        // The hide period counts from the last click on an ad.
        return System.currentTimeMillis() - setting.getLastAdClickTime() >= setting.getAdHidePeriod();
    }
}
