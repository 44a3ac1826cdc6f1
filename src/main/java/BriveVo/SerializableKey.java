/*
 * Abstract Kotlin callable reference that keeps its owner data, name and version as serializable
 * fields. The loader callable is transient, and subclasses build it through createLoader. build()
 * resolves the owning declaration container from dataClass according to the isCached flag.
 */
package BriveVo;

import java.io.Serializable;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KCallable;
import kotlin.reflect.KDeclarationContainer;

public abstract class SerializableKey implements KCallable, Serializable {
    /**
     * Transient, so it is skipped by serialization and is null after deserialization until it is
     * reassigned.
     */
    public transient KCallable loader;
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

    public abstract KCallable createLoader();

    /**
     * Cached keys (top-level owners) get the package reference of the data class; other keys get its
     * Kotlin class.
     */
    public final KDeclarationContainer build() {
        if (isCached) {
            return Reflection.getOrCreateKotlinPackage(dataClass);
        }
        return Reflection.getOrCreateKotlinClass(dataClass);
    }
}
