package BriveVo;

/**
 * Key combining a long value, a label and an integer code.
 * Equality uses only the long value and the code.
 */
public final class EntryKey {
    public final long timestamp;
    public final String label;
    public final int code;
    // Whether the key may hold several values; takes no part in equality.
    public boolean repeating;

    public EntryKey(long timestamp, String label, int code) {
        this.timestamp = timestamp;
        this.label = label;
        this.code = code;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof EntryKey)) return false;
        EntryKey otherKey = (EntryKey) other;
        // label takes no part in equality: keys with the same timestamp and code are equal
        // whatever their labels.
        return otherKey.timestamp == this.timestamp && otherKey.code == this.code;
    }

    @Override
    public final int hashCode() {
        // Keeps only the low 32 bits of timestamp. Equal keys share a timestamp, so this agrees
        // with equals.
        return (int) this.timestamp;
    }
}
