// Stand-in for a Tink (keyset/primitive-set) internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

import java.util.HashMap;

/** The prefix-to-entries table behind a PrefixMap. */
public final class PrefixMapImpl {
    public final HashMap map;

    public PrefixMapImpl(HashMap map) {
        this.map = map;
    }
}
