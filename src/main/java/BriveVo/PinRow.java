package BriveVo;

/**
 * One row of list_pins (ListDatabase): an item pinned to a slot of a list bucket, shown between
 * showFromMs and showUntilMs (null for no bound) until expiresAtMs; itemJson is the item itself.
 */
public final class PinRow {
    public String bucket;
    public int slot;
    public String pk;
    public long sortAtMs;
    public Long showFromMs;
    public Long showUntilMs;
    public Long expiresAtMs;
    public boolean visible;
    public String itemJson;
}
