// Stand-in for Tink's serialization object identifier (the bytes that pick a parser) (not rebuilt: Tink is not served; only the members EmergencyHelper.parseProtoFromBytes calls).
package BriveVo;

import java.util.Arrays;

public final class ObjectIdentifier {
    public final byte[] bytes;

    public ObjectIdentifier(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObjectIdentifier && Arrays.equals(bytes, ((ObjectIdentifier) o).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}
