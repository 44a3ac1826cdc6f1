/*
 * Holds the clocks, scheduler and uploader of a datatransport runtime and builds transport
 * factories for CCT destinations. initialize must run before getInstance. It builds a
 * ResourceHolder once, using double-checked locking on the class, and stores it in the volatile
 * instance field. getInstance then reads the runtime from that holder's backup field. newFactory
 * pairs the destination's supported encodings with a TransportContext for the "cct" backend, whose
 * extras carry the endpoint and API key.
 */
package BriveVo;

import android.content.Context;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.cct.CCTDestination;
import com.google.android.datatransport.runtime.RuntimeAccess;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.time.Clock;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Executor;

public final class TransportRuntime {
  public static volatile ResourceHolder instance = null;
  public final Clock uptimeClock;
  public final Clock wallClock;
  public final Scheduler config;
  public final Uploader uploader;

  /**
   * Construction also runs DeferredActionRunnable on the JsContext work initializer, so that work
   * starts as soon as the runtime exists (the initializer queues it on its own executor).
   */
  public TransportRuntime(
      Clock wallTime,
      Clock uptime,
      Uploader uploadService,
      Scheduler runtimeConfig,
      WorkInitializer JsContext) {
    this.wallClock = wallTime;
    this.uptimeClock = uptime;
    this.uploader = uploadService;
    this.config = runtimeConfig;
    ((Executor) CacheConstants.directExecutor).execute(new DeferredActionRunnable(3, JsContext));
  }

  public static void initialize(Context context) {
    // Once instance is set, later calls return at once without building a new graph.
    if (instance == null) {
		synchronized (TransportRuntime.class) {
			if (instance == null) {
				TransportGraphBuilder builder = new TransportGraphBuilder();
				// A null context is rejected with a NullPointerException before the builder uses
				// it.
				context.getClass();
				builder.context = context;
				instance = builder.build();
				return;
			}
		}
		return;
    }
    return;
  }

  public static TransportRuntime getInstance() {
    ResourceHolder resourceHolder = instance;
    if (resourceHolder != null) {
      return (TransportRuntime) resourceHolder.backup.get();
    }
    // Without a prior initialize, this reports "Not initialized!" through ErrorLogger.
    ErrorLogger.failIllegalState("Not initialized!");
    return null;
  }

  public final TransportFactory newFactory(CCTDestination destination) {
    Set singleton =
        destination instanceof CCTDestination
            ? Collections.unmodifiableSet(destination.getSupportedEncodings())
            : Collections.singleton(Encoding.of("proto"));
    TransportContext.Builder builder = TransportContext.builder();
    destination.getClass();
    builder.setBackendName("cct");
    String str = destination.getEndPoint();
    String str2 = destination.getAPIKey();
    // Extras are set only when an endpoint or a key is present; when both are null, the extras are
    // null.
    if (str2 != null || str != null) {
      String str3 = "";
      // A null key becomes an empty string, so only the endpoint part carries content.
      String extras = MessageFormatter.format("1$", str, "\\", str2 == null ? str3 : str2);

      Charset charset = Charset.forName("UTF-8");
      // The formatted extras are stored as UTF-8 bytes.
      byte[] bytes = extras.getBytes(charset);

      builder.setExtras(bytes);
    } else {
      builder.setExtras(null);
    }
    TransportContext target = builder.build();
    return RuntimeAccess.newFactory(singleton, target);
  }
}
