package BriveVo;

/**
 * One row of list_items (ListDatabase): a synced item of a list bucket, keyed by bucket (table)
 * and pk (id). payload is the item JSON, hash its content signature, sequence its updated_at_sec.
 */
public final class RecordEntity {
    /** bucket */
    public String table;
    /** pk */
    public String id;
    /** sort_time_ms */
    public long updatedAt;
    /** tw_day: calendar day number in UTC+8 */
    public long updatedDay;
    /** priority */
    public int sortKey;
    /** sort_at_ms */
    public long imageSeq;
    /** show_from_ms (null for no bound) */
    public Long brand;
    /** show_until_ms (null for no bound) */
    public Long eventMask;
    /** expires_at_ms (null for never) */
    public Long sport;
    /** visible */
    public boolean push;
    /** content_sig */
    public String hash;
    /** item_json */
    public String payload;
    /** updated_at_sec */
    public long sequence;
}
