/*
 * Firebase encoder that writes a RolloutAssignment as an object with two fields, rolloutId and
 * variantId, each read from the assignment's getters. The two FieldDescriptor constants name the
 * keys the encoder context writes under.
 */
package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.crashlytics.internal.metadata.RolloutAssignment;

import java.io.IOException;

/**
 * Serializer for RolloutAssignment.
 */
public final class RolloutAssignmentEncoder2
        implements ObjectEncoder {
    /**
     * Holds no state, so one shared instance serves every encode call.
     */
    public static final RolloutAssignmentEncoder2 INSTANCE = new RolloutAssignmentEncoder2();
    public static final FieldDescriptor ROLLOUT_ID_KEY = FieldDescriptor.of("rolloutId");
    public static final FieldDescriptor VARIANT_ID_KEY = FieldDescriptor.of("variantId");

    @Override
    public final void encode(Object object, Object object2) throws IOException {
        RolloutAssignment rolloutAssignment = (RolloutAssignment) object;
        ObjectEncoderContext context = (ObjectEncoderContext) object2;
        // The object must be a RolloutAssignment, or the cast throws. Both ids are written in
        // this fixed order.
        context.add(ROLLOUT_ID_KEY, rolloutAssignment.getRolloutId());
        context.add(VARIANT_ID_KEY, rolloutAssignment.getVariantId());
    }
}
