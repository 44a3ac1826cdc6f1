package BriveVo;

/**
 * An immutable value pairing a token string with expiration and creation timestamps. equals and
 * hashCode both use all three fields, so equal tokens hash alike, and toString prints them under
 * the label InstallationTokenResult.
 */
public final class InstallationToken {

    public final String token;
    public final long expirationTimestamp;
    public final long creationTimestamp;

    public InstallationToken(long expirationTimestamp, long creationTimestamp, String token) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof InstallationToken) {
            InstallationToken installationToken = (InstallationToken) obj;
            // The token must be non-null, since equals is called on it directly.
            return this.token.equals(installationToken.token) && this.expirationTimestamp == installationToken.expirationTimestamp && this.creationTimestamp == installationToken.creationTimestamp;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in a field and multiplies by 1000003; each long is folded to an int by
        // XORing its high and low 32 bits.
        int hashCode = (this.token.hashCode() ^ 1000003) * 1000003;
        long expiration = this.expirationTimestamp;
        int combined = (hashCode ^ ((int) (expiration ^ (expiration >>> 32)))) * 1000003;
        long creation = this.creationTimestamp;
        return (int) (creation ^ (creation >>> 32)) ^ combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("InstallationTokenResult{token=").append(this.token)
                .append(", tokenExpirationTimestamp=").append(this.expirationTimestamp).append(", tokenCreationTimestamp=");
        return StringUtils.appendField(this.creationTimestamp, "}", builder);
    }
}
