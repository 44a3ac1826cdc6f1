package BriveVo;

/**
 * One name/value row of the event store's event_metadata table, attached to an event when the
 * batch is loaded.
 */
public final class ConditionMetadata {
    public final String name;
    public final String value;

    public ConditionMetadata(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
