package BriveVo;

/**
 * The active-view state of a video ad that ActiveViewNotifier keeps and sends to the ad's script:
 * whether the view is viewable, when that was last recorded, and the layout event that said so.
 */
public final class ActiveViewState {
    /** False until an event says the view is visible (and always false once the notifier is destroyed). */
    public boolean viewable;
    /** SystemClock.elapsedRealtime() of the last recorded event. */
    public long timestampMillis;
    /** The last layout snapshot; null before the first event. */
    public AdEvent2 event;
}
