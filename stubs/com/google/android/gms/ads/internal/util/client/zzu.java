/*
 * Stand-in for internal.util.client.zzu of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve. The app's code calls this internal (obfuscated) class of the SDK; the
 * stand-in holds only the members it calls, written from those calls.
 * zzu is the pinger: zzc sends one GET to url with the given headers (null for none) and tells
 * how it went: 2xx SUCCESS, 4xx or a bad url PERMANENT_FAILURE, anything else RETRIABLE_FAILURE.
 */
package com.google.android.gms.ads.internal.util.client;

import android.content.Context;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

public final class zzu {
    private static final int TIMEOUT_MS = 60000;
    // The user agent sent with each ping; null sends none (the connection's default).
    private final String userAgent;

    public zzu() {
        this.userAgent = null;
    }

    public zzu(Context context, String userAgent) {
        this.userAgent = userAgent;
    }

    public zzt zzc(String url, Map<String, String> headers) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setInstanceFollowRedirects(true);
            if (userAgent != null) {
                connection.setRequestProperty("User-Agent", userAgent);
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.addRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            if (code >= 200 && code < 300) {
                return zzt.SUCCESS;
            }
            return code >= 400 && code < 500 ? zzt.PERMANENT_FAILURE : zzt.RETRIABLE_FAILURE;
        } catch (MalformedURLException | IllegalArgumentException e) {
            return zzt.PERMANENT_FAILURE;
        } catch (IOException | RuntimeException e) {
            return zzt.RETRIABLE_FAILURE;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
