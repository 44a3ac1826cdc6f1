package BriveVo;

/**
 * One "locate me" request of a LocationFinder (held in its CallbackHolder): the activity it runs
 * for (source), the slot of the listener told the outcome (lock, a LocateResultSlot) and the
 * store the found town is recorded in (payload, a TaggedHelper).
 */
public final class LocateRequest {
    public final Object source;
    public final Object lock;
    public final Object payload;

    public LocateRequest(Object source, LocateResultSlot lock, TaggedHelper payload) {
        this.source = source;
        this.lock = lock;
        this.payload = payload;
    }
}
