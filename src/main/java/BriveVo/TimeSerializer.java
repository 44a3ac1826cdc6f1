package BriveVo;

import kotlinx.serialization.UnknownFieldException;

public final class TimeSerializer implements TaskGroup {
    public static final TimeSerializer INSTANCE;
    private static final SchemaDescriptor descriptor;

    static {
        TimeSerializer timeSerializer = new TimeSerializer();
        INSTANCE = timeSerializer;
        // Three elements. The second argument of addElement is true when the element is optional,
        // so only "ms" must appear in the input.
        PluginClassDescriptor classDescriptor = new PluginClassDescriptor("com.google.firebase.sessions.Time", timeSerializer, 3);
        classDescriptor.addElement("ms", false);
        classDescriptor.addElement("us", true);
        classDescriptor.addElement("seconds", true);
        descriptor = classDescriptor;
    }

    @Override
    public final ElementSerializer[] childSerializers() {
        LongElementSerializer longSerializer = LongElementSerializer.INSTANCE;
        return new ElementSerializer[]{longSerializer, longSerializer, longSerializer};
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        SchemaDescriptor schema = descriptor;
        ValueDecoder composite = decoder.beginStructure(schema);
        long j = 0;
        // Bitmask of the fields seen: 1 is ms, 2 is us, 4 is seconds. It lets MillisTime tell an
        // absent field from a zero.
        int i = 0;
        long j2 = 0;
        long j3 = 0;
        boolean z = true;
        while (z) {
            int index = composite.decodeElementIndex(schema);
            // -1 marks the end of the structure.
            if (index == -1) {
                z = false;
            } else if (index == 0) {
                j3 = composite.decodeLongElement(schema, 0);
                i |= 1;
            } else if (index == 1) {
                j2 = composite.decodeLongElement(schema, 1);
                i |= 2;
            } else if (index == 2) {
                j = composite.decodeLongElement(schema, 2);
                i |= 4;
            } else {
                // Any index other than 0 to 2 fails the whole decode.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(schema);
        return new MillisTime(i, j3, j2, j);
    }

    // "us" and "seconds" are written only when they differ from values derived from "ms"
    @Override
    public final void serialize(LegendView encoder, Object obj) {
        MillisTime time = (MillisTime) obj;
        SchemaDescriptor schema = descriptor;
        LegendView composite = encoder.beginStructure(schema);
        long j = time.ms;
        long j2 = time.seconds;
        long j3 = time.us;
        composite.encodeLongElement(schema, 0, j);
        // For example, ms 1500 derives us 1500000 and seconds 1, so only ms is written. Integer
        // division means ms 1999 still derives seconds 1.
        if (composite.shouldEncodeElementDefault(schema) || j3 != j * 1000) {
            composite.encodeLongElement(schema, 1, j3);
        }
        if (composite.shouldEncodeElementDefault(schema) || j2 != j / 1000) {
            composite.encodeLongElement(schema, 2, j2);
        }
        composite.endStructure(schema);
    }

    @Override
    public final SchemaDescriptor getDescriptor() {
        return descriptor;
    }
}
