// Stand-in for Tink's legacy proto parameters, the wrapper of a key template no parser is registered for (not rebuilt: Tink is not served; only the members EmergencyHelper.parseProtoFromBytes calls).
package BriveVo;

public final class LegacyParameters extends KeyParameters {
    public final ParametersSerialization serialization;

    public LegacyParameters(ParametersSerialization serialization) {
        this.serialization = serialization;
    }

    @Override
    public boolean hasIdRequirement() {
        // Without the parsed template the output prefix is unknown; Tink's default (TINK) has one.
        return true;
    }
}
