package BriveVo;

/**
 * A shared instance picked by kind, held in static fields (AppUtil, CommonUtils, JsonParser ...).
 * No member of it is called yet; each kind's behaviour comes with its first caller.
 */
public final class PooledArrayCache {
    public final int kind;

    public PooledArrayCache(int kind) {
        this.kind = kind;
    }
}
