// Stand-in for a Tink (keyset/primitive-set) internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

import java.util.Arrays;

/** An output prefix, compared by content (it is a map key). */
public final class PrefixKey {
    public final byte[] bytes;

    public PrefixKey(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof PrefixKey && Arrays.equals(this.bytes, ((PrefixKey) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }
}
