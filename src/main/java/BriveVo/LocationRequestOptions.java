package BriveVo;

/**
 * How a location lookup may be answered: forceRefresh asks for a new fix, allowCached lets a
 * recent cached position answer instead. The copy constructor takes both values.
 */
public final class LocationRequestOptions {
    public boolean forceRefresh;
    public boolean allowCached = true;

    public LocationRequestOptions() {
    }

    public LocationRequestOptions(LocationRequestOptions other) {
        this.forceRefresh = other.forceRefresh;
        this.allowCached = other.allowCached;
    }
}
