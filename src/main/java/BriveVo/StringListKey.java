/*
 * Value type whose equality and hash cover key, name and items together, null-safe through
 * Objects.equals and Objects.hash.
 */
package BriveVo;

import java.util.List;
import java.util.Objects;

public final class StringListKey {
    public String key;

    public String name;

    /**
     * List equality depends on order, and changing a field of a key already in a hash set breaks
     * lookups.
     */
    public List items;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StringListKey)) return false;
        StringListKey keySubMenuEntry = (StringListKey) obj;
        return Objects.equals(this.key, keySubMenuEntry.key)
                && Objects.equals(this.name, keySubMenuEntry.name)
                && Objects.equals(this.items, keySubMenuEntry.items);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(key, name, items);
    }

}
