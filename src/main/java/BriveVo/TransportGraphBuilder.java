package BriveVo;

import android.content.Context;

import com.google.android.datatransport.runtime.RuntimeAccess;
import com.google.android.datatransport.runtime.time.UptimeClock;
import com.google.android.datatransport.runtime.time.WallTimeClock;

import java.io.Closeable;

/**
 * Builds the holder behind TransportRuntime.initialize: the library's transport runtime is set up
 * for the context, and the copy is built over its uploader, scheduler, event store and work
 * initializer, with a wall clock and an uptime clock (the library's own clock choices). backup hands
 * out the runtime copy (built once); connection the event store that close() closes.
 */
public final class TransportGraphBuilder {
    public Context context;

    public ResourceHolder build() {
        com.google.android.datatransport.runtime.TransportRuntime.initialize(this.context);
        com.google.android.datatransport.runtime.TransportRuntime library =
                com.google.android.datatransport.runtime.TransportRuntime.getInstance();
        TransportRuntime runtime = new TransportRuntime(new WallTimeClock(), new UptimeClock(),
                library.getUploader(), RuntimeAccess.scheduler(library), RuntimeAccess.workInitializer(library));
        Closeable store = (Closeable) RuntimeAccess.eventStore(library);
        ResourceHolder holder = new ResourceHolder();
        holder.backup = () -> runtime;
        holder.connection = () -> store;
        return holder;
    }
}
