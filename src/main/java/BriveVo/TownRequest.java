package BriveVo;

/**
 * A request for the user's town (Refreshable.requestLocation): whether the stored town may answer
 * it, and whether a fresh fix is asked for.
 */
public final class TownRequest {
    public final boolean allowCached;
    public final boolean refresh;

    public TownRequest(boolean allowCached, boolean refresh) {
        this.allowCached = allowCached;
        this.refresh = refresh;
    }

    @Override
    public String toString() {
        return "TownRequest(allowCached=" + allowCached + ", refresh=" + refresh + ")";
    }
}
