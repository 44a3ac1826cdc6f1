/*
 * Wraps a platform DisplayCutout so that equality, hashing and the string form all defer to it;
 * two wrappers are equal exactly when their cutouts are equal.
 */
package BriveVo;

import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout displayCutout) {
        cutout = displayCutout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        Class<?> otherClass = obj.getClass();
        // Compares exact runtime classes; since the class is final, this gives the same result as
        // instanceof.
        if (DisplayCutoutCompat.class != otherClass) {
            return false;
        }
        DisplayCutoutCompat other = (DisplayCutoutCompat) obj;
        return cutout.equals(other.cutout);
    }

    @Override
    public final int hashCode() {
        return cutout.hashCode();
    }

    @Override
    public final String toString() {
        return "DisplayCutoutCompat{" + cutout + "}";
    }
}
