package BriveVo;

/**
 * Loads native ads: the request in flight, the shared component data and the reporter that gets
 * the load events. Load callbacks lock on it.
 */
public final class NativeAdLoader {
    public final Object requestState;
    public final Object taskData;
    public final Object reporter;

    public NativeAdLoader(RequestState requestState, TaskData taskData, EventReporter reporter) {
        this.requestState = requestState;
        this.taskData = taskData;
        this.reporter = reporter;
    }
}
