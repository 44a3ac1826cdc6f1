// Stand-in for the serialized-key input of the Tink copy inside the Mobile Ads SDK (not rebuilt: neither the SDK nor Tink is served; no member is called).
package BriveVo;

/** A serialized key, as handed to a SecurityPrimitive to build an object from. */
public interface SerializedInput {
}
