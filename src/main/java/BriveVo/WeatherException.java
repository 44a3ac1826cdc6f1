/*
 * A checked exception whose three constructors forward an optional message and cause to Exception
 * unchanged.
 */
package BriveVo;

public final class WeatherException extends Exception {

    public WeatherException() {
        super();
    }

    public WeatherException(String message) {
        super(message);
    }

    public WeatherException(String message, Throwable cause) {
        super(message, cause);
    }
}
