/*
 * Empty list that serializes only through a proxy: writeReplace substitutes
 * SingletonSerialForm.INSTANCE, and readObject rejects any stream that tries to rebuild this class
 * directly.
 */
package BriveVo;

import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.Serializable;

public final class EmptyImmutableList extends ImmutableList3 implements Serializable {
    private final void readObject(ObjectInputStream stream) throws InvalidObjectException {
        throw new InvalidObjectException("Deserialization is supported via proxy only");
    }

    private final Object writeReplace() {
        return SingletonSerialForm.INSTANCE;
    }

    public EmptyImmutableList() {
        super(0);
    }
}
