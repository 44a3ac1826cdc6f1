/*
 * A map entry whose key is always null, holding a value for an owning EntryMap. equals matches any
 * entry that has a null key and an equal value, with two null values counting as equal. hashCode
 * is the value's hash, or 0 for a null value. setValue has the owner check that it is mutable
 * before the value is replaced.
 */
package BriveVo;

import java.util.Map;

public final class NullKeyEntry implements Map.Entry, Comparable {

    public Object value;
    public final EntryMap owner;

    public NullKeyEntry(EntryMap owner, Object obj) {
        this.owner = owner;
        this.value = obj;
    }

    @Override
    public final int compareTo(Object obj) {
        ((NullKeyEntry) obj).getClass();
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry) obj;
            // An entry with a non-null key never matches, because this entry's key is null.
            if (entry.getKey() == null) {
                Object obj2 = this.value;
                Object value = entry.getValue();
                if (obj2 == null) {
                    if (value == null) {
                        return true;
                    }
                } else if (obj2.equals(value)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final Object getKey() {
        return null;
    }

    @Override
    public final Object getValue() {
        return this.value;
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            // A null key contributes 0 to the usual entry hash, so only the value's hash remains.
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final Object setValue(Object obj) {
        this.owner.checkMutable();
        Object obj2 = this.value;
        this.value = obj;
        return obj2;
    }

    @Override
    public final String toString() {
        return "null=" + String.valueOf(this.value);
    }
}
