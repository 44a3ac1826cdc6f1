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
}
