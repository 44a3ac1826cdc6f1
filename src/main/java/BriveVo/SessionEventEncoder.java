/*
 * A Firebase ObjectEncoder for a Crashlytics session event. encode reads the event's six parts and
 * adds each to the encoder context under its FieldDescriptor. The static block builds the
 * descriptors and the shared INSTANCE once. The key strings there are the field names in the
 * output, so renaming one changes the encoded format.
 */
package BriveVo;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.IOException;

public final class SessionEventEncoder implements ObjectEncoder
{
    public static final SessionEventEncoder INSTANCE;
    public static final FieldDescriptor TIMESTAMP_KEY;
    public static final FieldDescriptor TYPE_KEY;
    public static final FieldDescriptor APP_KEY;
    public static final FieldDescriptor DEVICE_KEY;
    public static final FieldDescriptor LOG_KEY;
    public static final FieldDescriptor ROLLOUTS_KEY;
    
    /**
     * Both parameters are cast without checks, so any other object type throws ClassCastException.
     * The timestamp is a long and uses the context's long add. The other parts are objects, which
     * the context encodes with the encoders registered for their types.
     */
    @Override
    public final void encode(final Object o, final Object o2) throws IOException {
        final CrashlyticsReport.Session.Event event = (CrashlyticsReport.Session.Event)o;
        final ObjectEncoderContext bufferedSink = (ObjectEncoderContext)o2;
        // Fields are written as timestamp, type, app, device, log, rollouts.
        bufferedSink.add(SessionEventEncoder.TIMESTAMP_KEY, event.getTimestamp());
        bufferedSink.add(SessionEventEncoder.TYPE_KEY, event.getType());
        bufferedSink.add(SessionEventEncoder.APP_KEY, event.getApp());
        bufferedSink.add(SessionEventEncoder.DEVICE_KEY, event.getDevice());
        bufferedSink.add(SessionEventEncoder.LOG_KEY, event.getLog());
        bufferedSink.add(SessionEventEncoder.ROLLOUTS_KEY, event.getRollouts());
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
