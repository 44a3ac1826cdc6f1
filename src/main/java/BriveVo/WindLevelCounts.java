package BriveVo;

/**
 * Barb counts of a wind-barb symbol: pennants (50), long barbs (10) and short barbs (5).
 */
public final class WindLevelCounts {
    public final int kind;
    public int large;
    public int medium;
    public int small;

    public WindLevelCounts(int kind) {
        this.kind = kind;
    }
}
