/*
 * Decides by URL host whether a page may open in the in-app WebView and whether it counts as first
 * party for banner choice; both checks extract the host with java.net.URI, lowercase it and
 * compare it against a suffix list.
 */
package com.drameto.TaiwanWeatherInformation.common.action;

import java.net.URI;
import java.util.Locale;

public final class MenuWebPolicy {

    // 可用內建 WebView 開啟的網域。
    private static final String[] ALLOWED_SUFFIXES = new String[]{
            "forecast-app.example",
            "cwa.gov.tw"
    };

    // 第一方網域;webInternal 依此選 banner 廣告單元。
    private static final String[] FIRST_PARTY_SUFFIXES = new String[]{
            "forecast-app.example"
    };

    private MenuWebPolicy() {
    }

    public static String host(String url) {
        if (url == null || url.trim().isEmpty()) return null;
        try {
            // Invalid syntax throws IllegalArgumentException and yields null; a URL without a
            // scheme such as "cwa.gov.tw/x" parses but has no host, so it is null too and matches
            // nothing.
            URI u = URI.create(url.trim());
            String h = u.getHost();
            return h == null ? null : h.toLowerCase(Locale.ROOT);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public static boolean isAllowedHost(String url) {
        return matches(host(url), ALLOWED_SUFFIXES);
    }

    public static boolean isFirstParty(String url) {
        return matches(host(url), FIRST_PARTY_SUFFIXES);
    }

    private static boolean matches(String host, String[] suffixes) {
        if (host == null) return false;
        for (String suffix : suffixes) {
            if (host.equals(suffix) || host.endsWith("." + suffix)) {
                return true;
            }
        }
        return false;
    }
}
