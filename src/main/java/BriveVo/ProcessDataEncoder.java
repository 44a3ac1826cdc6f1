/*
 * Writes an app-exit record into a Firebase ObjectEncoderContext as nine named fields: process id
 * and name, reason code, importance, pss, rss, timestamp, trace file and build ids. The
 * descriptors are static keys, and encode adds one value under each. The class keeps no instance
 * state, so the single INSTANCE can serve every caller.
 */
package BriveVo;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class ProcessDataEncoder implements ObjectEncoder {
    public static final ProcessDataEncoder INSTANCE = new ProcessDataEncoder();
    public static final FieldDescriptor REASON_CODE_KEY = FieldDescriptor.of("reasonCode");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");
    public static final FieldDescriptor PSS_KEY = FieldDescriptor.of("pss");
    public static final FieldDescriptor RSS_KEY = FieldDescriptor.of("rss");
    public static final FieldDescriptor TIMESTAMP_KEY = FieldDescriptor.of("timestamp");
    public static final FieldDescriptor TRACE_FILE_KEY = FieldDescriptor.of("traceFile");
    /**
     * The key is named buildIdMappingForArch, but it carries the record's buildIds field.
     */
    public static final FieldDescriptor BUILD_ID_MAPPING_KEY = FieldDescriptor.of("buildIdMappingForArch");
    public static final FieldDescriptor PID_KEY = FieldDescriptor.of("pid");
    public static final FieldDescriptor PROCESS_NAME_KEY = FieldDescriptor.of("processName");

    /**
     * Throws ClassCastException unless process is an AppExitInfo and target a ObjectEncoderContext.
     */
    @Override
    public final void encode(Object process, Object target) throws IOException {
        AppExitInfo proto = (AppExitInfo) process;
        ObjectEncoderContext data = (ObjectEncoderContext) target;
        // The record must also be an ApplicationExitInfo, because every field is read through that
        // type; otherwise this cast throws.
        ApplicationExitInfo exitInfo = (ApplicationExitInfo) proto;
        // Values go into the context in the order of these calls, with pid and processName first,
        // not in the order the descriptors are declared.
        data.add(PID_KEY, exitInfo.pid);
        ApplicationExitInfo details = (ApplicationExitInfo) proto;
        data.add(PROCESS_NAME_KEY, details.processName);
        data.add(REASON_CODE_KEY, details.reasonCode);
        data.add(IMPORTANCE_KEY, details.importance);
        data.add(PSS_KEY, details.pss);
        data.add(RSS_KEY, details.rss);
        data.add(TIMESTAMP_KEY, details.timestamp);
        data.add(TRACE_FILE_KEY, details.traceFile);
        data.add(BUILD_ID_MAPPING_KEY, details.buildIds);
    }
}
