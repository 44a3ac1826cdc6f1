package BriveVo;

/** A DataStore value as read or replaced, with the two optional details it carries (none here). */
public final class StoredData {
    public final Object value;
    public final Object first;
    public final Object second;

    public StoredData(Object value, Object first, Object second) {
        this.value = value;
        this.first = first;
        this.second = second;
    }
}
