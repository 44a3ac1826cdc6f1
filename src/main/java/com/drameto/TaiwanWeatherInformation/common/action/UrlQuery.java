/*
 * Reads and rewrites the query part of URL strings by plain string splitting, without parsing a
 * URI. has and set both treat the text between the first '?' and the first '#' as the query, split
 * it on '&' and compare only the raw text before '=' as the name. set rebuilds the URL from the
 * base, the kept pairs, the new pair and the fragment; only the value passes through encode, while
 * names are joined as given.
 */
package com.drameto.TaiwanWeatherInformation.common.action;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** URL query 鍵值操作（form-urlencoded 慣例空格編成 '+'，須改成 %20 才是 URL 內的空格）。 */
final class UrlQuery {

    private UrlQuery() {
    }

    /** 將值編成 URL query 用字串（空格 → %20）；無法編碼時回傳原值。 */
    public static String encode(String value) {
        try {
            // URLEncoder escapes a literal '+' as %2B before turning spaces into '+', so this
            // replace only changes former spaces: "a b+c" becomes "a+b%2Bc" and then "a%20b%2Bc".
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException ignored) {
            return value;
        }
    }

    /** url 的 query 是否帶有指定參數名（只看 '?' 與第一個 '#' 之間的 query 段）。 */
    public static boolean has(String url, String name) {
        String query = queryOf(url);
        if (query == null) {
            return false;
        }
        for (String pair : query.split("&")) {
            if (name.equals(nameOf(pair))) {
                return true;
            }
        }
        return false;
    }

    /**
     * 設定/取代 query 參數：保留其餘參數順序，錨點原樣保留。會先剝除原有同名參數與空參數再附加。
     */
    public static String set(String url, String name, String value) {
        String fragment = "";
        int fragIndex = url.indexOf('#');
        if (fragIndex >= 0) {
            fragment = url.substring(fragIndex);
            url = url.substring(0, fragIndex);
        }
        int queryIndex = url.indexOf('?');
        String base = queryIndex >= 0 ? url.substring(0, queryIndex) : url;
        List<String> kept = new ArrayList<>();
        if (queryIndex >= 0) {
            for (String pair : url.substring(queryIndex + 1).split("&")) {
                // Empty pairs, such as those from "&&" or a trailing '&', are dropped along with
                // every pair of the same name, so the new pair appears once, at the end:
                // set("x?a=1&b=2#f", "a", "3") gives "x?b=2&a=3#f".
                if (pair.isEmpty() || name.equals(nameOf(pair))) {
                    continue;
                }
                kept.add(pair);
            }
        }
        kept.add(name + "=" + encode(value));
        // A URL with no '?' gains one here, so set("x", "a", "1") gives "x?a=1".
        return base + "?" + String.join("&", kept) + fragment;
    }

    private static String nameOf(String pair) {
        int eq = pair.indexOf('=');
        // A pair with no '=' counts whole as its name, so "flag" matches the name "flag".
        return eq >= 0 ? pair.substring(0, eq) : pair;
    }

    /** 取 url 中 '?' 與第一個 '#' 之間的 query 段；無 '?' 回 null。 */
    private static String queryOf(String url) {
        int fragIndex = url.indexOf('#');
        String scan = fragIndex >= 0 ? url.substring(0, fragIndex) : url;
        int queryIndex = scan.indexOf('?');
        return queryIndex >= 0 ? scan.substring(queryIndex + 1) : null;
    }
}
