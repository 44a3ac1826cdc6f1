package BriveVo;

import com.google.android.datatransport.runtime.TransportContext;

/**
 * A forced upload of one transport's pending events, run on its own thread while the caller
 * waits on a latch (the work of datatransport's ForcedSender, whose transport type is
 * package-private). repository names the transport whose context is uploaded.
 */
public final class PrefetchTask {
    /** The transport being flushed: only its context is needed. */
    public static final class Transport {
        public final TransportContext transportContext;

        public Transport(TransportContext transportContext) {
            this.transportContext = transportContext;
        }
    }

    public final Transport repository;

    public PrefetchTask(Transport repository) {
        this.repository = repository;
    }
}
