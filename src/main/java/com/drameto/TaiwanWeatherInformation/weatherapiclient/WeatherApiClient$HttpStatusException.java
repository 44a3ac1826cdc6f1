/*
 * IOException that carries an HTTP status code alongside the message passed in as body.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient;

import java.io.IOException;

/**
 * 帶 HTTP 狀態碼的 IO 例外。
 */
public final class WeatherApiClient$HttpStatusException extends IOException {
    public final long statusCode;

    public WeatherApiClient$HttpStatusException(String body, long code) {
        super(body);
        this.statusCode = code;
    }
}
