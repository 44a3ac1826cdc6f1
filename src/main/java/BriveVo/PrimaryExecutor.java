package BriveVo;

/**
 * A shared instance picked by kind, held in static fields (AppUtil, CommonUtils, JsonParser ...).
 * No member of it is called yet; each kind's behaviour comes with its first caller.
 */
public final class PrimaryExecutor {
    public final int kind;

    public PrimaryExecutor(int kind) {
        this.kind = kind;
    }
}
