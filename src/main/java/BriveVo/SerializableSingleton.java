/*
 * Serializable singleton: readResolve swaps any deserialized object for INSTANCE, keeping one
 * shared instance.
 */
package BriveVo;

import java.io.ObjectStreamException;
import java.io.Serializable;

public final class SerializableSingleton implements Serializable {
    public static final SerializableSingleton INSTANCE = new SerializableSingleton();

    private final Object readResolve() throws ObjectStreamException {
        return INSTANCE;
    }
}
