package BriveVo;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * A class-file constant pool: each constant is added once and keeps its index; bytes holds the
 * entries in class-file form (tag byte then value). Long and double entries take two slots.
 */
public final class ConstantPool {
    /** Class-file constant tags. */
    public static final int UTF8 = 1, INTEGER = 3, FLOAT = 4, LONG = 5, DOUBLE = 6, CLASS = 7, STRING = 8;

    /** One pool entry: its tag and index. */
    public static final class Entry {
        public final int tag;
        public final int index;

        public Entry(int tag, int index) {
            this.tag = tag;
            this.index = index;
        }
    }

    public final ByteWriter bytes = new ByteWriter();
    /** Index 0 is unused in a class file, so the first entry gets 1. */
    public int count = 1;
    public final HashMap<String, Entry> entries = new HashMap<>();

    /** Adds a modified-UTF-8 entry and returns its index. */
    public int addUtf8(String value) {
        String key = UTF8 + ":" + value;
        Entry entry = entries.get(key);
        if (entry == null) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            try {
                new DataOutputStream(buffer).writeUTF(value);
            } catch (IOException e) {
                // Over 65535 encoded bytes: a class file cannot hold it.
                throw new IllegalArgumentException("UTF8 string too large", e);
            }
            byte[] encoded = buffer.toByteArray();
            bytes.putByte(UTF8).putBytes(encoded, 0, encoded.length);
            entry = add(key, UTF8, 1);
        }
        return entry.index;
    }

    public Entry addInteger(int value) {
        String key = INTEGER + ":" + value;
        Entry entry = entries.get(key);
        if (entry == null) {
            bytes.putByte(INTEGER).putInt(value);
            entry = add(key, INTEGER, 1);
        }
        return entry;
    }

    public Entry addFloat(float value) {
        int bits = Float.floatToRawIntBits(value);
        String key = FLOAT + ":" + bits;
        Entry entry = entries.get(key);
        if (entry == null) {
            bytes.putByte(FLOAT).putInt(bits);
            entry = add(key, FLOAT, 1);
        }
        return entry;
    }

    public Entry addLong(long value) {
        String key = LONG + ":" + value;
        Entry entry = entries.get(key);
        if (entry == null) {
            bytes.putByte(LONG).putInt((int) (value >>> 32)).putInt((int) value);
            entry = add(key, LONG, 2);
        }
        return entry;
    }

    public Entry addDouble(double value) {
        long bits = Double.doubleToRawLongBits(value);
        String key = DOUBLE + ":" + bits;
        Entry entry = entries.get(key);
        if (entry == null) {
            bytes.putByte(DOUBLE).putInt((int) (bits >>> 32)).putInt((int) bits);
            entry = add(key, DOUBLE, 2);
        }
        return entry;
    }

    /**
     * Any boxed primitive, string or class constant. Bytes, chars, shorts and booleans are stored
     * as integers (true as 1); other types are rejected.
     */
    public Entry addConstant(Object value) {
        if (value instanceof Integer) return addInteger((Integer) value);
        if (value instanceof Byte) return addInteger((Byte) value);
        if (value instanceof Character) return addInteger((Character) value);
        if (value instanceof Short) return addInteger((Short) value);
        if (value instanceof Boolean) return addInteger((Boolean) value ? 1 : 0);
        if (value instanceof Float) return addFloat((Float) value);
        if (value instanceof Long) return addLong((Long) value);
        if (value instanceof Double) return addDouble((Double) value);
        if (value instanceof String) return addReference(STRING, (String) value);
        if (value instanceof ReferenceValue) {
            String descriptor = ((ReferenceValue) value).getDescriptor();
            // A class entry names the internal name: "Ljava/lang/String;" gives "java/lang/String".
            String name = descriptor.startsWith("L") && descriptor.endsWith(";")
                    ? descriptor.substring(1, descriptor.length() - 1) : descriptor;
            return addReference(CLASS, name);
        }
        throw new IllegalArgumentException("value " + value);
    }

    /** A string or class entry that points at a UTF8 entry. */
    private Entry addReference(int tag, String value) {
        String key = tag + ":" + value;
        Entry entry = entries.get(key);
        if (entry == null) {
            int utf8 = addUtf8(value);
            bytes.putByteAndShort(tag, utf8);
            entry = add(key, tag, 1);
        }
        return entry;
    }

    private Entry add(String key, int tag, int slots) {
        Entry entry = new Entry(tag, count);
        count += slots;
        entries.put(key, entry);
        return entry;
    }
}
