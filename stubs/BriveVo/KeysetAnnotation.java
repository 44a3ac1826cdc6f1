// Stand-in for a Tink (keyset/primitive-set) internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

/** Key of the keyset annotation that primitive-set building refuses (this stand-in has no such feature). */
public final class KeysetAnnotation {
    private KeysetAnnotation() {
    }
}
