package BriveVo;

import java.security.MessageDigest;

/** The empty Glide signature key (the same as com.bumptech.glide.signature.EmptySignature). */
public final class EmptySignature implements com.bumptech.glide.load.Key {
    public static final EmptySignature INSTANCE = new EmptySignature();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
