/*
 * Serializes a Crashlytics rollout assignment through the Firebase encoders API by writing four
 * named fields to the encoder context. The field descriptors and one shared encoder instance are
 * built once in the static initializer and reused on every call. encode casts its two arguments to
 * the assignment and to the context, so it fits only that type.
 */
package BriveVo;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements ObjectEncoder {
    public static final RolloutAssignmentEncoder instance;
    public static final FieldDescriptor ROLLOUT_VARIANT_DESCRIPTOR;
    public static final FieldDescriptor PARAMETER_KEY_DESCRIPTOR;
    public static final FieldDescriptor PARAMETER_VALUE_DESCRIPTOR;
    public static final FieldDescriptor TEMPLATE_VERSION_DESCRIPTOR;
    
    static {
        instance = new RolloutAssignmentEncoder();
        ROLLOUT_VARIANT_DESCRIPTOR = FieldDescriptor.of("rolloutVariant");
        PARAMETER_KEY_DESCRIPTOR = FieldDescriptor.of("parameterKey");
        PARAMETER_VALUE_DESCRIPTOR = FieldDescriptor.of("parameterValue");
        TEMPLATE_VERSION_DESCRIPTOR = FieldDescriptor.of("templateVersion");
    }
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        // Any other object type passed here throws ClassCastException.
        CrashlyticsReport.Session.Event.RolloutAssignment assignment = (CrashlyticsReport.Session.Event.RolloutAssignment) o;
        ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o2;
        // Fields are added in this order: variant, key, value, template version.
        objectEncoderContext.add(RolloutAssignmentEncoder.ROLLOUT_VARIANT_DESCRIPTOR, assignment.getRolloutVariant());
        objectEncoderContext.add(RolloutAssignmentEncoder.PARAMETER_KEY_DESCRIPTOR, assignment.getParameterKey());
        objectEncoderContext.add(RolloutAssignmentEncoder.PARAMETER_VALUE_DESCRIPTOR, assignment.getParameterValue());
        // templateVersion is written as a long, the other three fields as objects.
        objectEncoderContext.add(RolloutAssignmentEncoder.TEMPLATE_VERSION_DESCRIPTOR, assignment.getTemplateVersion());
    }
}
