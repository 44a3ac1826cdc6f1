package BriveVo;

import java.util.List;

/**
 * How the list sync (SyncManager and the list store) reads one kind of list item (news, videos,
 * quake reports, EEW history, CAP messages): its JSON form, its key, its times and display
 * window, and the fields whose values make up its content signature. Each method casts its
 * Object argument to the adapter's item class.
 */
public interface ItemAdapter {

    Object fromJson(String json);

    String toJson(Object item);

    /** The item's key (pk); null leaves the item out. */
    String itemId(Object item);

    /** The item's own time in ms (sort_time_ms: retention and the Taiwan calendar day follow it). */
    long timestampMillis(Object item);

    /** The list order in ms (sort_at_ms, newest first). */
    long sortTimeMillis(Object item);

    /** The server's update stamp (updated_at_sec): a stored row is rewritten only when it grows. */
    long updatedAt(Object item);

    /** Rank within the list; kinds without one rank 0. */
    default int priority(Object item) {
        return 0;
    }

    /** Start of the display window in ms, null for none. */
    Long showFromMillis(Object item);

    /** End of the display window in ms, null for none. */
    Long showUntilMillis(Object item);

    /** When the item expires, in ms; null when it never does. */
    Long expiresAtMillis(Object item);

    /** Kinds without a visible flag are always shown. */
    default boolean isVisible(Object item) {
        return true;
    }

    /** The fields of the content signature, in order. */
    List fieldNames();

    /** A field's value as text; null when absent or unknown. */
    String fieldValue(Object item, String field);

    /** A restored pin learns its slot (below 1 clears it); kinds without a slot keep none. */
    default void setPinSlot(int slot, Object item) {
    }

    /** Seconds since the epoch to milliseconds; null stays null. */
    static Long toMillis(Long seconds) {
        return seconds != null ? Long.valueOf(seconds.longValue() * 1000L) : null;
    }
}
