package BriveVo;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.io.IOException;

public final class IdentifierAdapter implements ObjectEncoder {
    public static final IdentifierAdapter INSTANCE = new IdentifierAdapter();
    public static final FieldDescriptor IDENTIFIER_FIELD = FieldDescriptor.of("identifier");

    /**
     * Writes only the identifier field. Value must be a CrashlyticsReport.Session.User and context a
     * ObjectEncoderContext, or the casts throw.
     */
    @Override // BriveVo.Encoder
    public final void encode(Object value, Object context) throws IOException {
        ((ObjectEncoderContext) context).add(IDENTIFIER_FIELD, ((CrashlyticsReport.Session.User) value).getIdentifier());
    }
}
