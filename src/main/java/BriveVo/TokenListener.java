/*
 * Listens for installation records and hands a fresh auth token to the shared ProxyState. Only
 * status-4 records that the TokenExpiryChecker finds unexpired produce an InstallationToken. That
 * token is built from the expiry, the creation time and the token string. Exceptions are stored as
 * the state's error and count as handled.
 */
package BriveVo;

public final class TokenListener implements InstallationStateListener {
    public final TokenExpiryChecker source;
    public final ProxyState state;
    
    public TokenListener(TokenExpiryChecker source, ProxyState state) {
        this.source = source;
        this.state = state;
    }

    
    @Override
	public final boolean onException(Exception e) {
        state.setError(e);
        return true;
    }
    
    @Override
	public final boolean onStateReached(InstallationRecord record) {
        if (record.status != 4) {
            return false;
        }
        
        if (source.isExpired(record)) {
            return false;
        }
        String token = record.authToken;
        if (token != null) {
            long expiration = record.expiresIn;
            long creation = record.tokenCreationTime;
            InstallationToken proxy = new InstallationToken(expiration, creation, token);
            state.setToken(proxy);
            return true;
        }
        // A status-4, unexpired record without a token is reported through throwNullPointer.
        ScreenCaptureHelper.throwNullPointer("Null token");
        return false;
    }
}
