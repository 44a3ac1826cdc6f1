/*
 * Checks a ForecastMessage for validity and, separately, for expiry.
 */
package BriveVo;

public interface ExpiryValidator {
    boolean isValid(ForecastMessage message);
    boolean isExpired(ForecastMessage message);
}
