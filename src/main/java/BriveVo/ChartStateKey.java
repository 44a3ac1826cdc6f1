/*
 * An immutable key made of a name and two flags, whose equals and hashCode compare all three
 * fields, so keys built from the same values match in hash maps and sets.
 */
package BriveVo;

import android.text.TextUtils;

/**
 * 由名稱與兩個旗標組成的鍵值。
 */
public final class ChartStateKey {
    public final String name;
    public final boolean expanded;
    public final boolean highlighted;

    public ChartStateKey(String name, boolean expanded, boolean highlighted) {
        this.name = name;
        this.expanded = expanded;
        this.highlighted = highlighted;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // An exact class check is used rather than instanceof, and TextUtils.equals treats two
        // null names as equal.
        if (o == null || o.getClass() != ChartStateKey.class) return false;
        ChartStateKey other = (ChartStateKey) o;
        return TextUtils.equals(name, other.name)
                && expanded == other.expanded
                && highlighted == other.highlighted;
    }

    @Override
    public int hashCode() {
        int result = name.hashCode() + 31;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, and the
        // multiplications by 31 mix the fields in order.
        result = 31 * result + (expanded ? 1231 : 1237);
        result = 31 * result + (highlighted ? 1231 : 1237);
        return result;
    }
}
