/*
 * A checked exception that only carries a message supplied by whoever throws it.
 */
package com.drameto.TaiwanWeatherInformation.content;

public final class AppManifest$Invalid extends Exception {
    public AppManifest$Invalid(String message) {
        super(message);
    }
}
