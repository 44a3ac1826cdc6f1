package BriveVo;

/** A value handed to a keyed receiver together with its key. */
public final class ReceivedValue {
    public final Object value;

    public ReceivedValue(Object value) {
        this.value = value;
    }
}
