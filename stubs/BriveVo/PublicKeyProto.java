// Stand-in for a Tink (keyset/primitive-set) internal (not rebuilt: Tink is not served; only the members called).
package BriveVo;

/** A public key (of a signature or hybrid key pair) that knows its output prefix. */
public interface PublicKeyProto {
    PrefixKey getPrefixKey();
}
