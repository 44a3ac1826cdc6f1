package BriveVo;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/**
 * Writes a session event as six named fields. It holds no instance state, so the single INSTANCE
 * can be shared.
 */
public final class SessionEventEncoder implements ObjectEncoder
{
    public static final SessionEventEncoder INSTANCE;
    public static final FieldDescriptor TIMESTAMP_KEY;
    public static final FieldDescriptor TYPE_KEY;
    public static final FieldDescriptor APP_KEY;
    public static final FieldDescriptor DEVICE_KEY;
    public static final FieldDescriptor LOG_KEY;
    public static final FieldDescriptor ROLLOUTS_KEY;
    
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final SessionEvent event = (SessionEvent)o;
        final BufferedSink bufferedSink = (BufferedSink)o2;
        // Fields are written as timestamp, type, app, device, log, rollouts. The cast means any
        // other SessionEvent implementation throws ClassCastException.
        bufferedSink.putLong(SessionEventEncoder.TIMESTAMP_KEY, ((SessionEventImpl)event).timestamp);
        bufferedSink.put(SessionEventEncoder.TYPE_KEY, ((SessionEventImpl)event).type);
        bufferedSink.put(SessionEventEncoder.APP_KEY, ((SessionEventImpl)event).app);
        bufferedSink.put(SessionEventEncoder.DEVICE_KEY, ((SessionEventImpl)event).device);
        bufferedSink.put(SessionEventEncoder.LOG_KEY, ((SessionEventImpl)event).log);
        bufferedSink.put(SessionEventEncoder.ROLLOUTS_KEY, ((SessionEventImpl)event).rollouts);
    }
    
    static {
        INSTANCE = new SessionEventEncoder();
        TIMESTAMP_KEY = FieldDescriptor.of("timestamp");
        TYPE_KEY = FieldDescriptor.of("type");
        APP_KEY = FieldDescriptor.of("app");
        DEVICE_KEY = FieldDescriptor.of("device");
        LOG_KEY = FieldDescriptor.of("log");
        ROLLOUTS_KEY = FieldDescriptor.of("rollouts");
    }
}
