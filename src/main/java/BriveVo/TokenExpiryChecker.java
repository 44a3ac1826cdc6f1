package BriveVo;

/**
 * Tells whether a record's auth token is missing or expires within the next hour.
 */
public final class TokenExpiryChecker {
    /** Tokens this close to expiry (seconds) are treated as expired. */
    public static final long EXPIRY_BUFFER_SECONDS = 3600L;

    public boolean isExpired(InstallationRecord record) {
        String token = record.authToken;
        if (token == null || token.isEmpty()) {
            return true;
        }
        long nowSeconds = System.currentTimeMillis() / 1000L;
        return record.tokenCreationTime + record.expiresIn < nowSeconds + EXPIRY_BUFFER_SECONDS;
    }
}
