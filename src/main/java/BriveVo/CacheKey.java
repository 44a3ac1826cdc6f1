/*
 * Cache key whose equality and hash depend only on its mutable label, with the other hash slots
 * fixed, so equal labels give equal hashes.
 */
package BriveVo;

import java.util.Objects;

// Key compared by the string form of its label; the other hash components are fixed.
public final class CacheKey {
    public String label;

    @Override
    public final boolean equals(Object other) {
        if (other != null && other instanceof CacheKey) {
            CacheKey o = (CacheKey) other;
            if (Objects.equals(Objects.toString(label), Objects.toString(o.label))) {
                Boolean flag = Boolean.FALSE;
                if (flag.equals(flag) && flag.equals(flag)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object[] arr = new Object[4];
        arr[0] = this.label;
        arr[1] = null;
        // The chained assignment fills slots 2 and 3 with FALSE, leaving the label in slot 0 as
        // the only varying input.
        arr[3] = arr[2] = Boolean.FALSE;
        return Objects.hash(arr);
    }
}
