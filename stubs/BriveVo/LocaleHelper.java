// Stand-in for androidx.browser's default-locale lookup for the Accept-Language header (androidx.browser is in the build, but that lookup, CustomTabsIntent.Api24Impl, is a private class of it; only what ReloadController's custom-tabs builder calls).
package BriveVo;

import android.os.LocaleList;

public final class LocaleHelper {
    /** The device's first preferred locale as a language tag, e.g. "zh-TW"; empty when there is none. */
    public static String getAcceptLanguage() {
        LocaleList locales = LocaleList.getAdjustedDefault();
        return locales.size() > 0 ? locales.get(0).toLanguageTag() : "";
    }
}
