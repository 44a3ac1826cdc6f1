package BriveVo;

/** How many events one upload batch loads at most (datatransport's default load batch size, 200). */
public final class BatchConfig {
    public final int batchLimit;

    public BatchConfig(int batchLimit) {
        this.batchLimit = batchLimit;
    }
}
