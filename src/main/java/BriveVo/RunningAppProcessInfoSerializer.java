/*
 * Encodes a ProcessInfo as four named fields, processName, pid, importance and defaultProcess,
 * into an ObjectEncoderContext. The descriptors are shared constants and the encoder keeps no
 * per-call state, so the single INSTANCE can serve every call.
 */
package BriveVo;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class RunningAppProcessInfoSerializer implements ObjectEncoder {
  public static final RunningAppProcessInfoSerializer INSTANCE = new RunningAppProcessInfoSerializer();
  public static final FieldDescriptor PROCESS_NAME_KEY = FieldDescriptor.of("processName");
  public static final FieldDescriptor PID_KEY = FieldDescriptor.of("pid");
  public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");
  public static final FieldDescriptor DEFAULT_PROCESS_KEY = FieldDescriptor.of("defaultProcess");

  @Override
  public final void encode(final Object encodableRunningAppProcessInfo, final Object objectEncoderContext) throws IOException {
    // The object must be a ProcessInfo and the context a ObjectEncoderContext; anything else fails
    // the cast.
    ProcessInfo info = (ProcessInfo) encodableRunningAppProcessInfo;
    ObjectEncoderContext bufferedSink = (ObjectEncoderContext) objectEncoderContext;
    String processName = info.processName;
    // Each value is written under its descriptor in the order name, pid, importance, default flag;
    // a null processName is passed to add unchanged.
    bufferedSink.add(PROCESS_NAME_KEY, processName);
    int pid = info.pid;
    bufferedSink.add(PID_KEY, pid);
    bufferedSink.add(IMPORTANCE_KEY, info.importance);
    bufferedSink.add(DEFAULT_PROCESS_KEY, info.isDefaultProcess);
  }
}
