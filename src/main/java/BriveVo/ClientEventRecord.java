/*
 * Holds one protobuf-lite style record: each setter stores its value and raises a presence bit in
 * bitField0, and enum setters keep only the enum's raw int, which getStatus maps back. Instances
 * come from parseFrom, from a builder made off the shared default instance, or from dynamicMethod,
 * which hands the runtime its descriptor, new instances, the default and a lazily built parser.
 * All of these paths read DEFAULT_INSTANCE, so the static block has to run first.
 */
package BriveVo;

import com.google.android.gms.internal.ads.zzige;

import java.util.ArrayList;

public final class ClientEventRecord extends ProtoMessage {
    public static final int FIELD_1 = 1;
    public static final int FIELD_2 = 2;
    public static final int FIELD_3 = 3;
    public static final int FIELD_4 = 4;
    public static final int FIELD_5 = 5;
    public static final int FIELD_6 = 6;
    public static final int FIELD_7 = 7;
    public static final int FIELD_8 = 8;
    public static final int FIELD_9 = 9;
    public static final int FIELD_10 = 10;
    public static final int FIELD_11 = 11;
    public static final int FIELD_12 = 12;
    public static final int FIELD_13 = 13;
    private static final ClientEventRecord DEFAULT_INSTANCE;
    private static volatile ProtoParser PARSER;
    private static final ListValueConverter ITEMS_CONVERTER = new IntEnumConverter(5);
    /**
     * Presence bits run from 0x1 for setStartTime up to 0x800 for setTimestamp; the items list has
     * no bit.
     */
    private int bitField0;
    private long startTime;
    private int status;
    private long endTime;
    /**
     * Starts as the shared EMPTY list; addAllItems copies any list whose isMutable flag is false
     * before adding to it.
     */
    private ProtoIntList items = ProtoIntArrayList.EMPTY;
    private long duration;
    private PageInfo pageInfo;
    private int level;
    private int dayKind;
    private int nightKind;
    private int limit;
    private int mode;
    private int format;
    private long timestamp;

    public ClientEventRecord() {
    }

    public static ClientEventRecord parseFrom(byte[] data) throws zzige {
        ClientEventRecord defaultInstance = DEFAULT_INSTANCE;
        int length = data.length;
        ParseRegistry registry = ParseRegistry.DEFAULT;
        int runtimeMode = ProtoRuntime.MODE;
        // Parses the whole array against the default instance with the empty registry, and
        // checkInitialized sees the result before the cast; failures are declared as zzige.
        ProtoMessage parsed = ProtoMessage.parsePartial(defaultInstance, data, length, ParseRegistry.EMPTY);
        ProtoMessage.checkInitialized(parsed);
        return (ClientEventRecord) parsed;
    }

    public static ClientEventRecordBuilder newBuilder() {
        // The cast relies on createBuilder returning a ClientEventRecordBuilder started from
        // DEFAULT_INSTANCE.
        return (ClientEventRecordBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public final long getStartTime()
    {
        return startTime;
    }
    public final void setStartTime(long v)
    {
        // Raising the bit marks the field as set even when v is 0.
        bitField0 |= 0x1;
        startTime = v;
    }
    public final void setStatus(TriState v)
    {
        // Only the raw int is kept, so a null v throws NullPointerException here.
        status = v.value;
        bitField0 |= 0x2;
    }
    public final void setEndTime(long v)
    {
        bitField0 |= 0x4;
        endTime = v;
    }
    public final void setDuration(long v)
    {
        bitField0 |= 0x8;
        duration = v;
    }

    public final void setPageInfo(PageInfo v)
    {
        pageInfo = v;
        bitField0 |= 0x10;
    }
    public final void setLevel(TriState v)
    {
        level = v.value;
        bitField0 |= 0x20;
    }
    public final void setDayKind(TriState v)
    {
        dayKind = v.value;
        bitField0 |= 0x40;
    }
    public final void setNightKind(TriState v)
    {
        nightKind = v.value;
        bitField0 |= 0x80;
    }
    public final void setLimit(int v)
    {
        bitField0 |= 0x100;
        limit = v;
    }
    public final void setMode(TriState v)
    {
        mode = v.value;
        bitField0 |= 0x200;
    }
    public final void setFormat(FormatType v)
    {
        format = v.value;
        bitField0 |= 0x400;
    }
    public final void setTimestamp(long v)
    {
        bitField0 |= 0x800;
        timestamp = v;
    }

    public final TriState getStatus()
    {
        // Decodes the raw int: 0 gives ENUM_FALSE, 1 gives ENUM_TRUE, 1000 gives ENUM_UNKNOWN, and
        // any other value, such as 7, leaves result null.
        int rawValue = status;
        TriState defaultValue = TriState.ENUM_FALSE;
        TriState result;
        if (rawValue == 0) {
            result = defaultValue;
        } else if (rawValue == 1) {
            result = TriState.ENUM_TRUE;
        } else if (rawValue == 1000) {
            result = TriState.ENUM_UNKNOWN;
        } else {
            result = null;
        }
        // unknown raw values fall back to ENUM_FALSE
        if (result == null) {
            return defaultValue;
        }
        return result;
    }

    public final void addAllItems(ArrayList values) {
        ProtoIntList itemsList = this.items;
        // A non-mutable list is replaced by a copy whose capacity is twice its size, so 4 elements
        // get a copy with room for 8, and an empty list gives capacity 0.
        if (!((ProtoAbstractList) itemsList).isMutable) {
            ProtoIntArrayList arrayList = (ProtoIntArrayList) itemsList;
            int size = arrayList.size;
            this.items = arrayList.copyWithCapacity(size + size);
        }
        for (Object value : values) {
            // Each element must be an ItemKind; another type throws ClassCastException and a null
            // throws at traffic.value, leaving earlier items already added.
            ItemKind traffic = (ItemKind) value;
            // Re-read on every pass because the local still points at the old list right after a
            // copy is made.
            itemsList = this.items;
            int rawId = traffic.value;
            ((ProtoIntArrayList) itemsList).addInt(rawId);
        }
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
                Object[] arr = new Object[] {
                        "",
                        "",
                        "",
                        EnumVerifiers.TRI_STATE,
                        "",
                        "",
                        "",
                        EnumVerifiers.ITEM_KIND,
                        "",
                        "",
                        EnumVerifiers.TRI_STATE,
                        "",
                        EnumVerifiers.TRI_STATE,
                        "",
                        EnumVerifiers.TRI_STATE,
                        "",
                        "",
                        EnumVerifiers.TRI_STATE,
                        "",
                        EnumVerifiers.FORMAT_TYPE,
                        ""
                };
                return new RawMessageDescriptor(DEFAULT_INSTANCE, "", arr);
            case 3:
                return new ClientEventRecord();
            case 4:
                return new ClientEventRecordBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // The volatile PARSER is read once outside the lock and again inside it, so
                // concurrent first calls create only one DefaultParser.
                ProtoParser p = PARSER;
                if (p == null) {
                    synchronized(ClientEventRecord.class)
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
    static
    {
        // Registering ties the class to the default instance that parseFrom, newBuilder and
        // dynamicMethod all read.
        ClientEventRecord p = new ClientEventRecord();
        DEFAULT_INSTANCE = p;
        ProtoMessage.registerDefault(ClientEventRecord.class, p);
    }
}
