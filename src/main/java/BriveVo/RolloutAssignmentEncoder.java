package BriveVo;

import java.io.IOException;

/**
 * Writes one rollout assignment as four named fields, in a fixed order.
 */
public final class RolloutAssignmentEncoder implements lIIIlIlIlII {
    public static final RolloutAssignmentEncoder instance;
    public static final llIllllIII ROLLOUT_VARIANT_DESCRIPTOR;
    public static final llIllllIII PARAMETER_KEY_DESCRIPTOR;
    public static final llIllllIII PARAMETER_VALUE_DESCRIPTOR;
    public static final llIllllIII TEMPLATE_VERSION_DESCRIPTOR;
    
    static {
        // The descriptors are built once when the class loads and are shared by every encode call.
        instance = new RolloutAssignmentEncoder();
        ROLLOUT_VARIANT_DESCRIPTOR = llIllllIII.l("rolloutVariant");
        PARAMETER_KEY_DESCRIPTOR = llIllllIII.l("parameterKey");
        PARAMETER_VALUE_DESCRIPTOR = llIllllIII.l("parameterValue");
        TEMPLATE_VERSION_DESCRIPTOR = llIllllIII.l("templateVersion");
    }
    
    @Override
    public final void l(final Object o, final Object o2) throws IOException {
        // Both arguments are cast without checks, so arguments of the wrong type throw
        // ClassCastException.
        IlIIIIIlII rolloutAssignment = (IlIIIIIlII) o;
        lIIIlIlIlIl objectEncoderContext = (lIIIlIlIlIl) o2;
        IIllIIIlI assignment = (IIllIIIlI) rolloutAssignment;
        objectEncoderContext.III(RolloutAssignmentEncoder.ROLLOUT_VARIANT_DESCRIPTOR, assignment.l);
        objectEncoderContext.III(RolloutAssignmentEncoder.PARAMETER_KEY_DESCRIPTOR, assignment.II);
        objectEncoderContext.III(RolloutAssignmentEncoder.PARAMETER_VALUE_DESCRIPTOR, assignment.Il);
        // templateVersion is written with II, while the other three fields use III.
        objectEncoderContext.II(RolloutAssignmentEncoder.TEMPLATE_VERSION_DESCRIPTOR, assignment.lI);
    }
}
