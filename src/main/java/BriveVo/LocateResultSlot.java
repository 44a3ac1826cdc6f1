package BriveVo;

/** Holds the TownLocateListener a locate request reports to (null once nobody listens). */
public final class LocateResultSlot {
    public volatile Object callback;

    public LocateResultSlot(TownLocateListener callback) {
        this.callback = callback;
    }
}
