package BriveVo;

/**
 * One row of sync_state (ListDatabase): how far the list sync of one bucket has got. idsJson is
 * the JSON array of chunk URLs already downloaded, chunkUrl the breakpoint chunk ("#hot" for none).
 */
public final class SyncEntry {
    /** table_name */
    public String townId;
    /** last_applied_op_id */
    public String status;
    /** buckets */
    public String idsJson;
    /** oldest_loaded */
    public String chunkUrl;
    /** oldest_bucket */
    public String lastChunkUrl;
    /** last_checked_at */
    public long updatedAt;
}
