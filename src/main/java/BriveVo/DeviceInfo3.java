/*
 * Holds a device snapshot message with a size, a timestamp, a name, the device model, a session
 * id, flags and a repeated values list, and each scalar setter raises its own presence bit. The
 * model is not passed in but read from Build.MODEL. Builders and the parser come from a default
 * instance made and registered during static initialization, and dynamicMethod hands these to the
 * runtime.
 */
package BriveVo;

import android.os.Build;

import java.util.ArrayList;

public final class DeviceInfo3 extends ProtoMessage {
    public static final int FIELD_1 = 1;
    public static final int FIELD_2 = 2;
    public static final int FIELD_3 = 3;
    public static final int FIELD_4 = 4;
    public static final int FIELD_5 = 5;
    public static final int FIELD_6 = 6;
    public static final int FIELD_7 = 7;
    public static final int FIELD_8 = 8;
    @SuppressWarnings("unused") private int bitField0;
    private int width;
    private int height;
    private long timestamp;
    private String name_ = "";
    private String deviceModel_ = "";
    private long sessionId;
    private int flags;
    private ProtoList values = ProtoArrayList.EMPTY;
    public DeviceInfo3() {
    }

    public static DeviceInfoBuilder newBuilder() {
        return (DeviceInfoBuilder)DEFAULT_INSTANCE.createBuilder();
    }
    public final void setWidth(int v)
    {
        bitField0 |= 0x1;
        width = v;
    }
    public final void setHeight(int v)
    {
        bitField0 |= 0x2;
        height = v;
    }

    public final void setTimestamp(long v)
    {
        bitField0 |= 0x4;
        timestamp = v;
    }

    public final void setName(String v) {
        // getClass() throws NullPointerException for a null v before any bit or field changes.
        v.getClass();
        bitField0 |= 0x8;
        name_ = v;
    }

    public final void setDeviceModel() {
        // Build.MODEL is read at call time, and a null model would throw at getClass() before the
        // bit is set.
        String model = Build.MODEL;
        model.getClass();
        bitField0 |= 0x10;
        deviceModel_ = model;
    }

    public final void setSessionId(long v)
    {
        bitField0 |= 0x20;
        sessionId = v;
    }

    public final void setFlags(int v)
    {
        bitField0 |= 0x40;
        flags = v;
    }

    public final void addAllValues(ArrayList arrayList_value)
    {
        ProtoList values_copy = this.values;
        // A non-mutable list is swapped for a copy with twice its size as capacity; the local is
        // reassigned too, so addAll writes into the copy.
        if (!((ProtoAbstractList) values_copy).isMutable)
        {
            int prevCount = values_copy.size();
            this.values = values_copy = values_copy.copyWithCapacity(prevCount + prevCount);
        }
        ProtoBuilder.addAll(arrayList_value, values_copy);
    }

    @Override
    public final Object dynamicMethod(int opId, ProtoMessage arg0)
    {
        switch (MessageOps.ordinalOf(opId))
        {
            case 0:
                return (byte) 1;
            case 1:
                break;
            case 2:
                // Names ClientEventRecord as the class of a nested message field.
                Object[] arr = {"", "", ClientEventRecord.class, "", "", "", "", "", "", ""};
                return new RawMessageDescriptor(DEFAULT_INSTANCE, "", arr);
            case 3:
                return new DeviceInfo3();

            case 4:
                return new DeviceInfoBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                ProtoParser p = PARSER;
                if (p == null) {
                    synchronized(DeviceInfo3.class)
                    {
                        p = PARSER;
                        if (p == null) {
                            p = new DefaultParser(DEFAULT_INSTANCE);
                            PARSER = p;
                        }
                    }
                }
                return p;
        }
        throw null;
    }
    /**
     * Static initializers run in source order, so this instance exists before the static block
     * below registers it.
     */
    private static final DeviceInfo3 DEFAULT_INSTANCE = new DeviceInfo3();
    private static volatile ProtoParser PARSER;

    static
    {
        ProtoMessage.registerDefault(DeviceInfo3.class, DEFAULT_INSTANCE);
    }
}
