// Stand-in for Tink's proto parameters serialization (not rebuilt: Tink is not served; only the members EmergencyHelper.parseProtoFromBytes calls).
package BriveVo;

public final class ParametersSerialization {
    public final KeyTemplateProto template;
    public final Object objectIdentifier;

    public ParametersSerialization(KeyTemplateProto template) {
        this.template = template;
        this.objectIdentifier = new ObjectIdentifier(template.bytes);
    }

    public static ParametersSerialization create(KeyTemplateProto template) {
        return new ParametersSerialization(template);
    }
}
