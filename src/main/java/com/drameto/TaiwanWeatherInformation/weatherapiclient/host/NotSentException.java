/*
 * An IOException subtype built from a message alone, which callers can catch apart from other I/O
 * failures.
 */
package com.drameto.TaiwanWeatherInformation.weatherapiclient.host;

import java.io.IOException;

/**
 * 表示請求尚未送出的 IOException。
 */
public final class NotSentException extends IOException {
    public NotSentException(String message) {
        super(message);
    }
}
