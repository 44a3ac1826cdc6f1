/*
 * Writes a rollouts state as one "assignments" field holding its rollout assignment list, for the
 * Firebase object encoder framework.
 */
package BriveVo;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements ObjectEncoder{
  public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();

  public static final FieldDescriptor ASSIGNMENTS_KEY =
      FieldDescriptor.of("assignments");

  @Override
  public final void encode(Object obj,  Object dataEncoder) throws IOException {
    // The arguments must be a RolloutsState and an ObjectEncoderContext; other types throw
    // ClassCastException.
    RolloutsState rolloutsState = (RolloutsState) obj;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) dataEncoder;
    List rolloutAssignments = rolloutsState.rolloutAssignments;
    objectEncoderContext.add(ASSIGNMENTS_KEY, rolloutAssignments);
  }
}
