/*
 * Says how a notification's content is shown (plain text, an HTML body or a URL), read from JSON
 * with text as the starting mode and empty strings for body and url.
 */
package com.drameto.TaiwanWeatherInformation.fcm.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DisplayContent implements Serializable {
    public static final String MODE_TEXT = "text";
    public static final String MODE_HTML = "html";
    public static final String MODE_URL = "url";

    @SerializedName("mode")
    public String mode = MODE_TEXT;

    @SerializedName("body")
    public String body = "";

    @SerializedName("url")
    public String url = "";

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /**
     * Trims and lower-cases mode, then falls back to text when the chosen mode lacks its content:
     * " URL " with a blank url gives text, "html" with body "hi" gives html, and a null or unknown
     * mode gives text.
     */
    public String resolvedMode() {
        String normalized = mode == null ? "" : mode.trim().toLowerCase();

        if (MODE_URL.equals(normalized)) {
            return isBlank(url) ? MODE_TEXT : MODE_URL;
        }

        if (MODE_HTML.equals(normalized)) {
            return isBlank(body) ? MODE_TEXT : MODE_HTML;
        }

        return MODE_TEXT;
    }
}
