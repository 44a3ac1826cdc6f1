package BriveVo;

import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

import java.security.MessageDigest;

/**
 * A SHA-256 digest kept for reuse when hashing cache keys; pooled by Glide's FactoryPools, which
 * checks through the verifier that a released hasher is not used again.
 */
public final class Sha256Hasher implements FactoryPools.Poolable {
    public final MessageDigest messageDigest;
    public final StateVerifier stateVerifier = StateVerifier.newInstance();

    public Sha256Hasher(MessageDigest messageDigest) {
        this.messageDigest = messageDigest;
    }

    @Override
    public StateVerifier getVerifier() {
        return this.stateVerifier;
    }
}
