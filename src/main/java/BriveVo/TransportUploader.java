package BriveVo;

/**
 * The datatransport uploader's parts that the copied upload steps read: the event store and the
 * client-health metrics store (both a ClosableResource).
 */
public final class TransportUploader {
    public final Object eventStore;
    public final Object metricsStore;

    public TransportUploader(ClosableResource eventStore, ClosableResource metricsStore) {
        this.eventStore = eventStore;
        this.metricsStore = metricsStore;
    }

    // The rest of the upload job's parts (the library's Uploader keeps them private): the context
    // for the network check, the job scheduler that retries later, and the library uploader that
    // sends a transport's batch to its backend.
    public android.content.Context context;
    public com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkScheduler workScheduler;
    public com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader backend;

    /** Sends the transport's pending events now (the library's send-and-record step). */
    public void uploadNow(com.google.android.datatransport.runtime.TransportContext target, int attempt) {
        backend.logAndUpdateState(target, attempt);
    }
}
