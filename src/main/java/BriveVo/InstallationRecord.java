package BriveVo;

/**
 * The stored state of this app installation: its registration status, the installation id
 * (resultCode) and the auth token with its creation time and lifetime, both in seconds.
 */
public final class InstallationRecord {
    public final int status;
    public final String resultCode;
    public final String authToken;
    public final long expiresIn;
    public final long tokenCreationTime;

    public InstallationRecord(int status, String resultCode, String authToken, long expiresIn, long tokenCreationTime) {
        this.status = status;
        this.resultCode = resultCode;
        this.authToken = authToken;
        this.expiresIn = expiresIn;
        this.tokenCreationTime = tokenCreationTime;
    }
}
