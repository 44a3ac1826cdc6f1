package BriveVo;

/**
 * The purchase log as read from "_STORE_DONATED": the records that could be read, the array items
 * that could not (written back unchanged) and, when the whole text was no JSON array, that text.
 * kind tells which store made it.
 */
public final class PurchaseLogSnapshot {
    public final int kind;
    public final Object purchases;
    public final Object unparsedEntries;
    public final Object unreadableText;

    public PurchaseLogSnapshot(int kind, Object purchases, Object unparsedEntries, Object unreadableText) {
        this.kind = kind;
        this.purchases = purchases;
        this.unparsedEntries = unparsedEntries;
        this.unreadableText = unreadableText;
    }
}
