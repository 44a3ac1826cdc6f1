// Stand-in for a Tink (keyset/primitive-set) internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

import java.security.GeneralSecurityException;

/** Tink's prefix map of a primitive set: key output prefix to the entries that carry it. */
public final class PrefixMap {
    public final PrefixMapImpl impl;

    public PrefixMap(PrefixMapImpl impl) {
        this.impl = impl;
    }

    /** A keyset annotated for a feature this stand-in does not have. */
    public static void failUnsupportedAnnotation() throws GeneralSecurityException {
        throw new GeneralSecurityException("Keyset annotations are not supported (Tink is not served)");
    }
}
