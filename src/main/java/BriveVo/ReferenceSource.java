package BriveVo;

/**
 * A loaded resource held by a WeakKeyReference, with whether it may go back to the memory cache
 * (the part of Glide's package-private EngineResource that the weak reference reads).
 */
public class ReferenceSource {
    public final boolean keepAlive;

    public ReferenceSource(boolean keepAlive) {
        this.keepAlive = keepAlive;
    }
}
