/*
 * Adds a fixed set of identifying headers to every OkHttp request that passes through it, taking
 * the values from fields the setters fill. Most string setters Base64-encode their input once,
 * when they are called, and the int setters store decimal strings. intercept reads the fields
 * again on each request, so a setter called later changes the headers of every request after it.
 * Every header field must be set before the first request, because OkHttp's addHeader rejects a
 * null value.
 */
package com.drameto.weatherapiclient;

import android.content.Context;
import android.util.Base64;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class ClientInterceptor implements Interceptor {

    private Context context;
    private String userAgent;
    private String clickCoinVersion;
    private String deviceId;
    private String deviceSdkVersion;
    private String deviceModel;
    private String deviceManufacturer;

    private String appIdentifier;
    private String appName;
    private String appVersion;
    private String appVersionCode;
    private String contentBody;

    private String timeZone;

    public ClientInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Builds from a copy of the incoming request. addHeader appends rather than replaces, so a
        // header of the same name already on the original stays alongside the new one.
        Request original = chain.request();
        Request.Builder requestBuilder = original.newBuilder();

        // Request customization: add request headers
        requestBuilder.addHeader("User-Agent", userAgent);
        // Only User-Agent and this value go out exactly as they were set; the other headers were
        // encoded or stringified by their setters.
        requestBuilder.addHeader("X-ClickCoin-Version", clickCoinVersion);
        requestBuilder.addHeader("X-Device-ID", deviceId);
        requestBuilder.addHeader("X-Device-SDK-Version", deviceSdkVersion);
        requestBuilder.addHeader("X-Device-Model", deviceModel);
        requestBuilder.addHeader("X-Device-MANUFACTURER", deviceManufacturer);
        requestBuilder.addHeader("X-App-Identifier", appIdentifier);
        requestBuilder.addHeader("X-App-Name", appName);
        requestBuilder.addHeader("X-App-Version", appVersion);
        requestBuilder.addHeader("X-App-Version-Code", appVersionCode);
        requestBuilder.addHeader("X-TimeZone", timeZone);

        requestBuilder.url(original.url());

        Request request = requestBuilder.build();

        // Passes the rewritten request on down the chain and returns its response unchanged; an
        // IOException from a later stage propagates to the caller.
        return chain.proceed(request);
    }

    /**
     * Returns null for null input, which leaves the setter's field null. Otherwise it encodes the
     * default-charset bytes with NO_WRAP, which omits every line terminator so the value fits on
     * one header line; for example "UTC" becomes "VVRD".
     */
    private static String encodeBase64(String text) {
        if (text == null) return text;
        return Base64.encodeToString(text.getBytes(), Base64.NO_WRAP);
    }

    public String getContentBody() {
        return contentBody;
    }

    public void setContentBody(String contentBody) {
        this.contentBody = contentBody;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getClickCoinVersion() {
        return clickCoinVersion;
    }

    /**
     * Pairs with getClickCoinVersion and feeds X-ClickCoin-Version; the value is stored as given,
     * with no encoding.
     */
    public void setClientVersion(String clickCoinVersion) {
        this.clickCoinVersion = clickCoinVersion;
    }

    /**
     * The getters of encoded fields return the Base64 text, not the value that was passed in.
     */
    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = encodeBase64(deviceId);
    }

    public String getDeviceSdkVersion() {
        return deviceSdkVersion;
    }

    /**
     * Stored as a decimal string, so 28 becomes "28"; an int setter can never leave its field
     * null.
     */
    public void setDeviceSdkVersion(int deviceSdkVersion) {
        this.deviceSdkVersion = String.valueOf(deviceSdkVersion);
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = encodeBase64(deviceModel);
    }

    public String getDeviceManufacturer() {
        return deviceManufacturer;
    }

    public void setDeviceManufacturer(String deviceManufacturer) {
        this.deviceManufacturer = encodeBase64(deviceManufacturer);
    }

    public String getAppIdentifier() {
        return appIdentifier;
    }

    public void setAppIdentifier(String appIdentifier) {
        this.appIdentifier = encodeBase64(appIdentifier);
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = encodeBase64(appName);
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = encodeBase64(appVersion);
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = String.valueOf(appVersionCode);
    }

    public String getTimeZone() {
        return timeZone;
    }

    /**
     * setTimeZone("UTC") stores "VVRD", which goes out as X-TimeZone.
     */
    public void setTimeZone(String timeZone) {
        this.timeZone = encodeBase64(timeZone);
    }
}
