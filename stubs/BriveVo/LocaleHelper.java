// Stand-in for androidx.browser's default-locale lookup for the Accept-Language header (not rebuilt: androidx.browser is not served; only what ReloadController's custom-tabs builder calls).
package BriveVo;

import android.os.LocaleList;

public final class LocaleHelper {
    /** The device's first preferred locale as a language tag, e.g. "zh-TW"; empty when there is none. */
    public static String getAcceptLanguage() {
        LocaleList locales = LocaleList.getAdjustedDefault();
        return locales.size() > 0 ? locales.get(0).toLanguageTag() : "";
    }
}
