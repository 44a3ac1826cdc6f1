// Stand-in for a Tink (keyset/primitive-set) internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

import java.security.GeneralSecurityException;

/** Makes the primitive of one key entry. */
public interface PrimitiveFactory {
    PrimitiveEntry wrap(KeyEntry entry) throws GeneralSecurityException;
}
