package BriveVo;

import java.io.Serializable;

public abstract class SerializableKey implements Reflectable, Serializable {
    /**
     * Transient, so it is not written out and is null after deserialization.
     */
    public transient Reflectable loader;
    public final Object model;
    public final Class dataClass;
    public final String name;
    public final String version;
    public final boolean isCached;

    public SerializableKey(Object model, Class dataClass,
                           String name, String version, boolean isCached) {
        this.model = model;
        this.dataClass = dataClass;
        this.name = name;
        this.version = version;
        this.isCached = isCached;
    }

    public abstract Reflectable createLoader();

    /**
     * Cached keys get a new OwnerReference for the data class; other keys are resolved through
     * ModelClassResolver.
     */
    public final OwnerContainer build() {
        if (isCached) {
            // Throws NullPointerException if factory is null.
            ModelClassResolver.factory.getClass();
            return new OwnerReference(dataClass);
        }
        return ModelClassResolver.resolve(dataClass);
    }
}
