/*
 * Mutable record of two flags, a millisecond timestamp, an event and a label, defaulting to false,
 * zero and null.
 */
package BriveVo;

public final class EventRecord {
   public boolean enabled = false;
   public boolean pinned = false;
   public long timestampMs = 0L;
   public AdEvent2 event = null;
   public String label;
}
