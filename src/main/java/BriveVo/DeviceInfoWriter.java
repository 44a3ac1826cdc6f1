/*
 * Firebase object encoder that writes nine device-description fields into the encoder context.
 * Each field goes under its own static FieldDescriptor name, in a fixed order from arch to
 * modelClass. The class keeps no per-instance state, so the single shared instance serves every
 * encode call.
 */
package BriveVo;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

/**
 * Writes DeviceInfo2 fields under fixed names. obj must be a DeviceInfo2 and obj1 a ObjectEncoderContext,
 * or the casts throw.
 */
public final class DeviceInfoWriter implements ObjectEncoder {

    /**
     * Shared instance. The encoder holds no instance fields, so concurrent encode calls share
     * nothing through it.
     */
    public static final DeviceInfoWriter INSTANCE = new DeviceInfoWriter();

    /**
     * The descriptor names become the field names in the encoded output, so renaming one changes
     * what consumers of that output read.
     */
    public static final FieldDescriptor archKey = FieldDescriptor.of("arch");

    public static final FieldDescriptor modelKey = FieldDescriptor.of("model");

    public static final FieldDescriptor coresKey = FieldDescriptor.of("cores");

    public static final FieldDescriptor ramKey = FieldDescriptor.of("ram");

    public static final FieldDescriptor diskSpaceKey = FieldDescriptor.of("diskSpace");

    public static final FieldDescriptor simulatorKey = FieldDescriptor.of("simulator");

    public static final FieldDescriptor stateKey = FieldDescriptor.of("state");

    public static final FieldDescriptor manufacturerKey = FieldDescriptor.of("manufacturer");

    public static final FieldDescriptor modelClassKey = FieldDescriptor.of("modelClass");

    @Override
    public final void encode(Object obj, Object obj1) throws IOException {
        // The value is cast to BaseMarker here and to DeviceInfo2 again at each field read, so it
        // must satisfy both casts.
        BaseMarker baseMarker = (BaseMarker) obj;
        ObjectEncoderContext sink = (ObjectEncoderContext) obj1;
        int i = ((DeviceInfo2) baseMarker).arch;
        // arch is read into an int first, so the int overload of add writes it.
        sink.add(archKey, i);
        sink.add(modelKey, ((DeviceInfo2) baseMarker).model);
        sink.add(coresKey, ((DeviceInfo2) baseMarker).cores);
        sink.add(ramKey, ((DeviceInfo2) baseMarker).ram);
        sink.add(diskSpaceKey, ((DeviceInfo2) baseMarker).diskSpace);
        sink.add(simulatorKey, ((DeviceInfo2) baseMarker).simulator);
        sink.add(stateKey, ((DeviceInfo2) baseMarker).state);
        sink.add(manufacturerKey, ((DeviceInfo2) baseMarker).manufacturer);
        // The order of these add calls sets the order in which the fields reach the context.
        sink.add(modelClassKey, ((DeviceInfo2) baseMarker).modelClass);
    }
}
