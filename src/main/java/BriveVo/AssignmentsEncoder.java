package BriveVo;

import java.io.IOException;
import java.util.List;

public final class AssignmentsEncoder implements Encoder{
  public static final AssignmentsEncoder INSTANCE = new AssignmentsEncoder();

  public static final FieldDescriptor ASSIGNMENTS_KEY =
      FieldDescriptor.of("assignments");

  @Override
  public final void encode(Object obj,  Object dataEncoder) throws IOException {
    RolloutsState rolloutsState = (RolloutsState) obj;
    BufferedSink objectEncoderContext = (BufferedSink) dataEncoder;
    List rolloutAssignments = ((RolloutsStateImpl) rolloutsState).rolloutAssignments;
    objectEncoderContext.add(ASSIGNMENTS_KEY, rolloutAssignments);
  }
}
