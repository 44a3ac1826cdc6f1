/*
 * Wraps a non-null string as a value-style key whose equality, hash code and text all come from
 * that string.
 */
package BriveVo;

import kotlin.jvm.internal.Intrinsics;

public final class TextKey {
    public final String value;

    public TextKey(String str) {
        // getClass throws NullPointerException on null, so value is never null and hashCode cannot
        // fail.
        str.getClass();
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof TextKey)) {
            return false;
        }
        return Intrinsics.areEqual(this.value, ((TextKey) obj).value);
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
