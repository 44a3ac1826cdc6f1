/*
 * Checks a ForecastMessage against the level returned by appConfig, logging a distinct event code
 * for each failure. A message is valid when it is non-null, not the default instance and at that
 * level; isExpired applies the same checks and then the remaining-time test.
 */
package BriveVo;

public final class LocalExpiryValidator implements ExpiryValidator {
    public final Provider2 appConfig;
    public final StatusLogger reporter;
    public final long maxAgeMillis;

    public LocalExpiryValidator(Provider2 appConfig, StatusLogger reporter, long maxAgeMillis) {
        this.appConfig = appConfig;
        this.reporter = reporter;
        this.maxAgeMillis = maxAgeMillis;
    }

    @Override
    public final boolean isValid(ForecastMessage message) {
        if (message == null || message.equals(ForecastMessage.getDefaultInstance())) {
            reporter.logEvent(15102);
            return false;
        }
        if (message.getLevel() != appConfig.get()) {
            reporter.logEvent(15103);
            return false;
        }
        return true;
    }

    @Override
    public final boolean isExpired(ForecastMessage message) {
        if (message == null || message.equals(ForecastMessage.getDefaultInstance())) {
            reporter.logEvent(15104);
            return true;
        }
        if (message.getLevel() != appConfig.get()) {
            reporter.logEvent(15105);
            return true;
        }
        // The payload's expiry time is given in seconds.
        boolean expired = (message.getTextPayload().getEndedAt() * 1000L) - System.currentTimeMillis() <= maxAgeMillis;
        if (expired) {
            reporter.logEvent(15106);
        }
        return expired;
    }
}
