/*
 * Encodes a Crashlytics execution signal for the Firebase encoder through the shared INSTANCE. The
 * three field descriptors are built once in the static block and reused by every encode call.
 */
package BriveVo;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

import java.io.IOException;

/**
 * Writes a report Signal as name, code, then address. Any other type fails the cast.
 */
public final class LocationEncoder implements ObjectEncoder {
    public static final FieldDescriptor ADDRESS_KEY;
    public static final FieldDescriptor CODE_KEY;
    public static final LocationEncoder INSTANCE = new LocationEncoder();
    public static final FieldDescriptor NAME_KEY;

    static {
        // These names become the keys in the encoded output, so renaming one changes the report
        // format.
        NAME_KEY = FieldDescriptor.of("name");
        CODE_KEY = FieldDescriptor.of("code");
        ADDRESS_KEY = FieldDescriptor.of("address");
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // obj is the value to encode and obj2 the context its fields are added to.
        CrashlyticsReport.Session.Event.Application.Execution.Signal locationInfo = (CrashlyticsReport.Session.Event.Application.Execution.Signal) obj;
        ObjectEncoderContext fieldWriter = (ObjectEncoderContext) obj2;
        String name = locationInfo.getName();
        fieldWriter.add(NAME_KEY, name);
        String code = locationInfo.getCode();
        fieldWriter.add(CODE_KEY, code);
        // address is written as a long, unlike the two string fields.
        fieldWriter.add(ADDRESS_KEY, locationInfo.getAddress());
    }
}
