/*
 * Field values are kept in a SortedFieldMap that stores entries in an array part and in overflow
 * maps. equals compares two sets by key set and then value by value. makeImmutable freezes the set
 * once: it freezes any Freezable values first, then wraps the map's overflow maps as unmodifiable.
 * writeField writes one field value as a tag plus payload through a ProtoWriter, picking the
 * encoding from the FieldKind ordinal.
 */
package BriveVo;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class FieldSet
{
    public static final int ZERO;
    public final SortedFieldMap fields;
    /**
     * makeImmutable sets this and nothing clears it, so every later call returns at once.
     */
    public boolean immutable;

    public FieldSet()
    {
        fields = new SortedFieldMap();
    }

    /**
     * The int argument is not read; the result is an empty set that is already frozen, and the
     * second makeImmutable call returns at once.
     */
    public FieldSet(int i)
    {
        SortedFieldMap sortedMap = new SortedFieldMap();
        fields = sortedMap;
        makeImmutable();
        makeImmutable();
    }

    @Override
    public final Object clone()
    {
        FieldSet fieldset = new FieldSet();
        int i = 0;
        do
        {
            SortedFieldMap sortedMap = fields;
            if(i >= sortedMap.arrayEntryCount)
                break;
            sortedMap.entryAt(i);
            throw null;
        } while(true);
        Iterator<?> iterator = fields.overflowEntries().iterator();
        if(iterator.hasNext())
        {
            Map.Entry entry = (Map.Entry) iterator.next();
            if(entry.getKey() == null)
            {
                entry.getValue();
                throw null;
            }
            FieldValidator.check();
            return null;
        } else
        {
            // When both parts are empty, the clone is a new, mutable, empty FieldSet even if this
            // set is frozen.
            return fieldset;
        }
    }

    /**
     * The other object must be a FieldSet with the same size and key set. Each own value is then
     * compared with the other map's value: identical references match, null against non-null
     * fails, and when either side is a LazyValue, that side's equals decides.
     */
    @Override
    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(obj instanceof FieldSet)
            {
                SortedFieldMap other = ((FieldSet)obj).fields;
                SortedFieldMap own = fields;
                if(own.size() == other.size() && own.keySet().equals(other.keySet()))
                {
                    Iterator iterator = ((EntrySetView)own.entrySet()).iterator();
                    Object value;
                    Object otherValue;
                    do
                    {
                        EntryIterator entryIterator = (EntryIterator)iterator;
                        if(!entryIterator.hasNext())
                            return true;
                        Map.Entry entry = (Map.Entry)entryIterator.next();
                        Object key = entry.getKey();
                        value = entry.getValue();
                        otherValue = other.get(key);
                    } while(value == otherValue ? true
                            : value != null && otherValue != null
                            ? value instanceof LazyValue ? value.equals(otherValue)
                            : otherValue instanceof LazyValue ? otherValue.equals(value) : value.equals(otherValue) : false);
                }
            }
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public final int hashCode()
    {
        return fields.hashCode();
    }

    /**
     * Values in both the array part and the overflow entries are frozen before the map itself, so
     * nested Freezable values become immutable as well.
     */
    public final void makeImmutable()
    {
        if(immutable)
            return;
        SortedFieldMap sortedMap = fields;
        for(int j = 0, count = sortedMap.arrayEntryCount; j < count; j++)
        {
            Object obj = sortedMap.entryAt(j).value;
            if(obj instanceof Freezable)
                ((Freezable)obj).makeImmutable();
        }

        Iterator<?> iterator = sortedMap.overflowEntries().iterator();
        do
        {
            if(!iterator.hasNext())
                break;
            Map.Entry entry1 = (Map.Entry)iterator.next();
            Object obj1 = entry1.getValue();
            if(obj1 instanceof Freezable)
                ((Freezable)obj1).makeImmutable();
        } while(true);
        if(!sortedMap.immutable)
        {
            int i = sortedMap.arrayEntryCount;
            if(i > 0)
            {
                sortedMap.entryAt(0);
                throw null;
            }
            Iterator<?> iterator1 = sortedMap.overflowEntries().iterator();
            if(iterator1.hasNext())
            {
                ((Map.Entry)iterator1.next()).getKey();
                FieldValidator.check();
                return;
            }
        }
        // Empty overflow maps become Collections.EMPTY_MAP and the others become unmodifiable
        // views, so writes through them throw UnsupportedOperationException. The map's own flag
        // prevents wrapping them twice.
        if(!sortedMap.immutable)
        {
            Map map;
            Map map1;
            if(sortedMap.overflowMap.isEmpty())
            {
                map = Collections.EMPTY_MAP;
            } else
            {
                map = Collections.unmodifiableMap(sortedMap.overflowMap);
            }
            sortedMap.overflowMap = map;
            if(sortedMap.descendingOverflowMap.isEmpty())
            {
                map1 = Collections.EMPTY_MAP;
            } else
            {
                map1 = Collections.unmodifiableMap(sortedMap.descendingOverflowMap);
            }
            sortedMap.descendingOverflowMap = map1;
            sortedMap.immutable = true;
        }
        immutable = true;
    }

    /**
     * For every kind except GROUP, the tag is written with the kind's wireType, then the payload
     * is chosen by ordinal; an ordinal with no case writes only the tag. Each value must have the
     * boxed type its case casts to, for example Long for ordinals 2, 3, 5, 15 and 17, or a
     * ClassCastException is thrown.
     */
    public static void writeField(ProtoWriter output, FieldKind kind, int i, Object obj)
    {
        if(kind != FieldKind.GROUP)
        {
            output.writeTag(i, kind.wireType);
            ValueKind valueKind = ValueKind.INT;
            switch(kind.ordinal())
            {
                default:
                    return;

                case 0: // '\0'
                    output.writeFixed64(Double.doubleToRawLongBits(((Double)obj).doubleValue()));
                    return;

                case 1: // '\001'
                    output.writeFixed32(Float.floatToRawIntBits(((Float)obj).floatValue()));
                    return;

                case 2: // '\002'
                    output.writeVarint64(((Long)obj).longValue());
                    return;

                case 3: // '\003'
                    output.writeVarint64(((Long)obj).longValue());
                    return;

                case 4: // '\004'
                    output.writeInt32(((Integer)obj).intValue());
                    return;

                case 5: // '\005'
                    output.writeFixed64(((Long)obj).longValue());
                    return;

                case 6: // '\006'
                    output.writeFixed32(((Integer)obj).intValue());
                    return;

                case 7: // '\007'
                    // A boolean takes one byte, 1 or 0.
                    output.writeByte(((Boolean)obj).booleanValue() ? (byte)1 : 0);
                    return;

                case 8: // '\b'
                    if(obj instanceof ByteSequence2)
                    {
                        ByteSequence2 bytesequence2 = (ByteSequence2)obj;
                        output.writeVarint32(bytesequence2.size());
                        bytesequence2.writeTo(output);
                        return;
                    } else
                    {
                        output.writeString((String)obj);
                        return;
                    }

                // The message is written without a length prefix, unlike ordinal 10, which writes
                // serializedSize() first so the reader knows where the nested message ends.
                case 9: // '\t'
                    ((WritableMessage)obj).writeTo(output);
                    return;

                case 10: // '\n'
                    WritableMessage message = (WritableMessage)obj;
                    output.writeVarint32(message.serializedSize());
                    message.writeTo(output);
                    return;

                case 11: // '\013'
                    if(obj instanceof ByteSequence2)
                    {
                        ByteSequence2 bytesequence2 = (ByteSequence2)obj;
                        output.writeVarint32(bytesequence2.size());
                        bytesequence2.writeTo(output);
                        return;
                    } else
                    {
                        // The array's length is written as a varint, followed by the bytes; an
                        // empty array writes only 0.
                        byte abyte0[] = (byte[])obj;
                        int j = abyte0.length;
                        output.writeVarint32(j);
                        output.writeBytes(abyte0, 0, j);
                        return;
                    }

                case 12: // '\f'
                    output.writeVarint32(((Integer)obj).intValue());
                    return;

                case 13: // '\r'
                    if(obj instanceof NumberedEnum)
                        output.writeInt32(((NumberedEnum)obj).number);
                    else
                        output.writeInt32(((Integer)obj).intValue());
                    return;

                case 14: // '\016'
                    output.writeFixed32(((Integer)obj).intValue());
                    return;

                case 15: // '\017'
                    output.writeFixed64(((Long)obj).longValue());
                    return;

                case 16: // '\020'
                {
                    // zigzag encoding of a signed int
                    int k = ((Integer)obj).intValue();
                    // Precedence makes this (k + k) ^ (k >> 31): k = -1 gives -2 ^ -1 = 1, k = 1
                    // gives 2 ^ 0 = 2, and k = -2 gives 3, so small magnitudes of either sign stay
                    // short varints.
                    output.writeVarint32(k + k ^ k >> 31);
                    return;
                }

                case 17: // '\021'
                {
                    // zigzag encoding of a signed long
                    long l = ((Long)obj).longValue();
                    // The same mapping for 64 bits: l = -3 becomes -6 ^ -1 = 5.
                    output.writeVarint64(l + l ^ l >> 63);
                    return;
                }
            }
        } else
        {
            // groups are framed by a start tag (3) and an end tag (4)
            WritableMessage message = (WritableMessage)obj;
            // A group has no length prefix; the reader finds its end by the end tag with the same
            // field number i.
            output.writeTag(i, 3);
            message.writeTo(output);
            output.writeTag(i, 4);
            return;
        }
    }

    static 
    {
        ZERO = 0;
        new FieldSet(0);
    }
}
