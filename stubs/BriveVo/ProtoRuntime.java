// Stand-in for the protobuf runtime flags Tink reads before parsing (not rebuilt: Tink is not served; only the members EmergencyHelper.parseProtoFromBytes calls).
package BriveVo;

public final class ProtoRuntime {
    public static final int FLAGS = 0;
}
