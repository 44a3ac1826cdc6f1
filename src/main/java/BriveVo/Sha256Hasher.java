package BriveVo;

import java.security.MessageDigest;

/**
 * A SHA-256 digest kept for reuse when hashing cache keys.
 */
public final class Sha256Hasher {
    public final MessageDigest messageDigest;

    public Sha256Hasher(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }
}
