// Stand-in for the key class CardUtils.buildPrefixMap (the app's copy of a tink-android 1.21.0 primitive wrapper) tests first: AeadKey, MacKey or DeterministicAeadKey in Tink, the copy does not tell which; no Tink key implements this one, so only LegacyProtoKey keys get a prefix.
package BriveVo;

/** A key that knows its output prefix. */
public interface KeyManagerWithPrefix {
    com.google.crypto.tink.util.Bytes getPrefixKey();
}
