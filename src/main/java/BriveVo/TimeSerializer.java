/*
 * Serializes MillisTime with kotlinx.serialization under the serial name
 * "com.google.firebase.sessions.Time", as three long elements ms, us and seconds. deserialize
 * accepts the elements in any order, records which ones arrived in a bit mask, and passes the mask
 * with the values to MillisTime's constructor. serialize always writes ms.
 */
package BriveVo;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class TimeSerializer implements GeneratedSerializer {
    public static final TimeSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        TimeSerializer timeSerializer = new TimeSerializer();
        INSTANCE = timeSerializer;
        // The element count is 3; indexes 0, 1 and 2 stand for ms, us and seconds in this order,
        // and both deserialize and serialize rely on it.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.google.firebase.sessions.Time", timeSerializer, 3);
        // false makes ms required; us and seconds are added as optional.
        classDescriptor.addElement("ms", false);
        classDescriptor.addElement("us", true);
        classDescriptor.addElement("seconds", true);
        descriptor = classDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        // One LongSerializer per element, in descriptor order.
        return new KSerializer[]{longSerializer, longSerializer, longSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor schema = descriptor;
        CompositeDecoder composite = decoder.beginStructure(schema);
        // Elements not read stay 0, and mask bits 1, 2 and 4 mark ms, us and seconds; input with
        // only ms=1500 yields mask 1 and values 1500, 0, 0.
        long j = 0;
        int i = 0;
        long j2 = 0;
        long j3 = 0;
        boolean z = true;
        while (z) {
            int index = composite.decodeElementIndex(schema);
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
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
                // Any index outside 0 to 2 fails the decode.
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(schema);
        // Arguments run mask, ms, us, seconds: j3 holds ms and j holds seconds.
        return new MillisTime(i, j3, j2, j);
    }

    // "us" and "seconds" are written only when they differ from values derived from "ms"
    @Override
    public final void serialize(Encoder encoder, Object obj) {
        MillisTime time = (MillisTime) obj;
        SerialDescriptor schema = descriptor;
        CompositeEncoder composite = encoder.beginStructure(schema);
        // j is ms, j2 is seconds and j3 is us.
        long j = time.millis;
        long j2 = time.seconds;
        long j3 = time.micros;
        composite.encodeLongElement(schema, 0, j);
        // With ms=1500, us=1500000 and seconds=1, both optional elements are omitted unless the
        // format asks for defaults; seconds is compared by integer division, so 1500/1000 = 1.
        if (composite.shouldEncodeElementDefault(schema, 1) || j3 != j * 1000) {
            composite.encodeLongElement(schema, 1, j3);
        }
        if (composite.shouldEncodeElementDefault(schema, 2) || j2 != j / 1000) {
            composite.encodeLongElement(schema, 2, j2);
        }
        composite.endStructure(schema);
    }

    /** Time has no type parameters. */
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return new KSerializer[0];
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
