package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public final class ProcessDataEncoder implements ObjectEncoder {
    public static final ProcessDataEncoder INSTANCE = new ProcessDataEncoder();
    /**
     * These key strings name the fields in the encoded output; renaming one changes the output
     * format.
     */
    public static final FieldDescriptor REASON_CODE_KEY = FieldDescriptor.of("reasonCode");
    public static final FieldDescriptor IMPORTANCE_KEY = FieldDescriptor.of("importance");
    public static final FieldDescriptor PSS_KEY = FieldDescriptor.of("pss");
    public static final FieldDescriptor RSS_KEY = FieldDescriptor.of("rss");
    public static final FieldDescriptor TIMESTAMP_KEY = FieldDescriptor.of("timestamp");
    public static final FieldDescriptor TRACE_FILE_KEY = FieldDescriptor.of("traceFile");
    public static final FieldDescriptor BUILD_ID_MAPPING_KEY = FieldDescriptor.of("buildIdMappingForArch");
    public static final FieldDescriptor PID_KEY = FieldDescriptor.of("pid");
    public static final FieldDescriptor PROCESS_NAME_KEY = FieldDescriptor.of("processName");

    /**
     * Throws ClassCastException unless process is an AppExitInfo and target a BufferedSink.
     */
    @Override
    public final void encode(Object process, Object target) throws IOException {
        AppExitInfo proto = (AppExitInfo) process;
        BufferedSink data = (BufferedSink) target;
        ApplicationExitInfo exitInfo = (ApplicationExitInfo) proto;
        data.addInt(PID_KEY, exitInfo.pid);
        ApplicationExitInfo details = (ApplicationExitInfo) proto;
        data.addObject(PROCESS_NAME_KEY, details.processName);
        data.addInt(REASON_CODE_KEY, details.reasonCode);
        data.addInt(IMPORTANCE_KEY, details.importance);
        // pss, rss and timestamp are written as longs; pid, reasonCode and importance as ints.
        data.addLong(PSS_KEY, details.pss);
        data.addLong(RSS_KEY, details.rss);
        data.addLong(TIMESTAMP_KEY, details.timestamp);
        data.addObject(TRACE_FILE_KEY, details.traceFile);
        data.addObject(BUILD_ID_MAPPING_KEY, details.buildIds);
    }
}
