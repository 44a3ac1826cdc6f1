/*
 * Serialization proxy whose readResolve swaps every deserialized copy for ImmutableList3.INSTANCE.
 */
package BriveVo;

import java.io.Serializable;

public final class SingletonSerialForm implements Serializable {
    public static final SingletonSerialForm INSTANCE = new SingletonSerialForm();
    private static final long serialVersionUID = 0;

    private final Object readResolve() {
        return ImmutableList3.INSTANCE;
    }
}
