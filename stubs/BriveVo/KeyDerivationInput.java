// Stand-in for a Tink (keyset/primitive-set) internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

import java.util.HashMap;
import java.util.List;

/** A keyset as a primitive set is built from: its entries, its primary entry and its annotations. */
public final class KeyDerivationInput {
    public final Object entries;
    public final Object annotations;
    public final int primaryIndex;

    public KeyDerivationInput(List<KeyEntry> entries, int primaryIndex, HashMap annotations) {
        this.entries = entries;
        this.primaryIndex = primaryIndex;
        this.annotations = annotations;
    }

    public KeyEntry entryAt(int index) {
        return (KeyEntry) ((List) this.entries).get(index);
    }

    public KeyEntry primary() {
        return entryAt(this.primaryIndex);
    }
}
