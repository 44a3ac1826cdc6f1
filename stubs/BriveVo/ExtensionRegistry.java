// Stand-in for the protobuf extension registry Tink parses key templates with (not rebuilt: Tink is not served; only the members EmergencyHelper.parseProtoFromBytes calls).
package BriveVo;

public final class ExtensionRegistry {
    public static final ExtensionRegistry EMPTY = new ExtensionRegistry();
    public static final ExtensionRegistry DEFAULT = EMPTY;
}
