/*
 * Builds one object per get() call, choosing its recipe by kind: the dependencies primary,
 * secondary and provider are resolved and fed to a constructor or factory. There are fourteen
 * recipes, kinds 0 to 12 plus a default, and most of them build file-backed stores that differ
 * only in the code passed to ErrorFallback. Every call builds a new object, and nothing is cached
 * here.
 */
package BriveVo;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.ads.internal.util.client.VersionInfoParcel;
import com.google.android.gms.ads.internal.zzt;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

public final class TaskFactory implements AggregateSupplier {
    /**
     * Selects the branch in get(); the first constructor always uses 0.
     */
    public final int kind;
    public final ValueSource primary;
    public final InputSupplier provider;
    public final ValueSource secondary;

    public TaskFactory(ValueSource primary, ValueSource secondary, InputSupplier provider) {
        this.kind = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.provider = provider;
    }

    /**
     * Parameters map in a different order from the first constructor: p2 becomes provider and p3
     * becomes secondary.
     */
    public TaskFactory(AggregateSupplier p1, InputSupplier p2, ValueSource p3, int kind) {
        this.kind = kind;
        this.primary = p1;
        this.provider = p2;
        this.secondary = p3;
    }

    /**
     * p2 must be a ValueSource, or the cast throws ClassCastException here.
     */
    public TaskFactory(InputSupplier p1, Object p2, ValueSource p3, int kind) {
        this.kind = kind;
        this.provider = p1;
        this.primary = (ValueSource) p2;
        this.secondary = p3;
    }

    /**
     * The casts in each branch assume the dependencies suit kind, so a mismatch throws
     * ClassCastException on the first get() rather than at construction.
     */
    @Override
    public final Object get() {
        int kind = this.kind;
        ValueSource s1 = this.secondary;
        ValueSource s0 = this.primary;
        InputSupplier supplier = this.provider;

        switch (kind) {
            case 0: {
                ((ContextHolder) s0).getContext();
                // The holder is built from the executor alone, but the context and the supplier
                // are still fetched first.
                ScheduledExecutorService executor = (ScheduledExecutorService) s1.get();
                SignalConfig config = (SignalConfig) supplier.get();
                return new MotionEventHolder(executor);
            }
            case 1: {
                VersionInfoParcel versionInfo = ((VersionInfoProvider) s0).getVersionInfo();
                JSONObject object = (JSONObject) supplier.get();
                String source = (String) s1.get();
                // isNative is true only for the exact string "native"; a null source gives false
                // because equals is called on the literal.
                boolean isNative = "native".equals(source);
                zzt.zzc();
                // Each call gets its own random id.
                String id = UUID.randomUUID().toString();
                return new RequestDescriptor(id, versionInfo, source, object, isNative);
            }
            case 2: {
                SignalCallback callback = (SignalCallback) supplier.get();
                SignalSettings config_1 = (SignalSettings) s0.get();
                Context context_1 = ((ContextHolder) s1).getContext();
                return new SignalCollector(callback, config_1, context_1);
            }
            case 3: {
                Context context_2 = (Context) s0.get();
                // The supplier is wrapped by LazyProvider2.asProvider instead of being called
                // here.
                Provider2 lazy = LazyProvider2.asProvider(supplier);
                ErrorReporter error = (ErrorReporter) s1.get();
                // Mode 0 is Context.MODE_PRIVATE, so the named preferences file is private to the
                // app.
                SharedPreferences prefs = context_2.getSharedPreferences("pcvmspf2", 0);
                return new PreferenceStore(context_2, prefs, lazy, error);
            }
            case 4: {
                File file = (File) supplier.get();
                FileStoreFactory factory = (FileStoreFactory) s0.get();
                ErrorReporter error = (ErrorReporter) s1.get();
                ForecastMessage message = ForecastMessage.getDefaultInstance();
                ErrorFallback handler = new ErrorFallback(error, 0);
                // factory.getClass() throws NullPointerException for a null factory before
                // anything is built; the store uses the factory's executor and a CodecSession over
                // the default ForecastMessage.
                factory.getClass();
                CodecSession session = new CodecSession(18, message);
                ExecutorService executor = factory.executor;
                return new FileStore(file, executor, session, handler);
            }
            case 5: {
                File file = (File) supplier.get();
                FileStoreFactory factory = (FileStoreFactory) s0.get();
                ErrorReporter error = (ErrorReporter) s1.get();
                // These create() branches pass an empty byte array. Across all file branches the
                // ErrorFallback codes 0 to 8 are each used once, and within each family of
                // branches the code is the only difference.
                return factory.create(file, new byte[0], new ErrorFallback(error, 2));
            }
            case 6: {
                File file = (File) supplier.get();
                FileStoreFactory factory = (FileStoreFactory) s0.get();
                ErrorReporter error = (ErrorReporter) s1.get();
                return factory.create(file, new byte[0], new ErrorFallback(error, 4));
            }
            case 7: {
                File file = (File) supplier.get();
                FileStoreFactory factory = (FileStoreFactory) s0.get();
                ErrorReporter error = (ErrorReporter) s1.get();
                ForecastMessage message = ForecastMessage.getDefaultInstance();
                // Same construction as kind 4, with code 5.
                ErrorFallback handler = new ErrorFallback(error, 5);
                factory.getClass();
                CodecSession session = new CodecSession(18, message);
                ExecutorService executor = factory.executor;
                return new FileStore(file, executor, session, handler);
            }
            case 8: {
                File file = (File) supplier.get();
                FileStoreFactory factory = (FileStoreFactory) s0.get();
                ErrorReporter error = (ErrorReporter) s1.get();
                return factory.create(file, new byte[0], new ErrorFallback(error, 1));
            }
            case 9: {
                File file = (File) supplier.get();
                FileStoreFactory factory = (FileStoreFactory) s0.get();
                ErrorReporter error = (ErrorReporter) s1.get();
                return factory.create(file, new byte[0], new ErrorFallback(error, 3));
            }
            case 10: {
                PreferenceStore preferences = (PreferenceStore) supplier.get();
                ExecutorService executor = (ExecutorService) s0.get();
                ErrorReporter error = (ErrorReporter) s1.get();
                return new PreferenceWorker(preferences, executor, error);
            }
            case 11: {
                File file = (File) supplier.get();
                FileStoreFactory factory = (FileStoreFactory) s0.get();
                ErrorReporter error = (ErrorReporter) s1.get();
                ForecastMessage message = ForecastMessage.getDefaultInstance();
                ErrorFallback handler = new ErrorFallback(error, 8);
                factory.getClass();
                CodecSession session = new CodecSession(18, message);
                ExecutorService executor = factory.executor;
                return new FileStore(file, executor, session, handler);
            }
            case 12: {
                File file = (File) supplier.get();
                FileStoreFactory factory = (FileStoreFactory) s0.get();
                ErrorReporter error = (ErrorReporter) s1.get();
                return factory.create(file, new byte[0], new ErrorFallback(error, 6));
            }
            // Any kind outside 0 to 12, such as 13 or -1, lands here with code 7.
            default: {
                File file = (File) supplier.get();
                FileStoreFactory factory = (FileStoreFactory) s0.get();
                ErrorReporter error = (ErrorReporter) s1.get();
                return factory.create(file, new byte[0], new ErrorFallback(error, 7));
            }
        }
    }
}
