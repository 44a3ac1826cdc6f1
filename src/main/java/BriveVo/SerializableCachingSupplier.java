package BriveVo;

import java.io.Serializable;

/** The caching wrapper for a serializable provider, so the wrapped provider stays serializable. */
public final class SerializableCachingSupplier extends CachingSupplier implements Serializable {
    public SerializableCachingSupplier(ValueProvider delegate) {
        super(delegate);
    }
}
