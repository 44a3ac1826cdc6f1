package BriveVo;

import com.google.firebase.components.ComponentContainer;

/** Wraps a provider so it is asked once; later calls get the first value (EmergencyHelper.ensureSerializable). */
public class CachingSupplier implements ValueProvider {
    public final ValueProvider delegate;
    public volatile boolean initialized;
    public Object value;

    public CachingSupplier(ValueProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public Object provide(ComponentContainer request) {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    value = delegate.provide(request);
                    initialized = true;
                }
            }
        }
        return value;
    }
}
