/*
 * Value key that pairs a Resources object with a theme; two keys are equal when both parts match,
 * and the hash comes from both, so it works as a hash map key.
 */
package BriveVo;

import android.content.res.Resources;

import java.util.Objects;

public final class ResourceThemeKey {
    public final Resources resources;
    public final Resources.Theme theme;

    public ResourceThemeKey(Resources resources, Resources.Theme theme) {
        this.resources = resources;
        this.theme = theme;
    }

    @Override public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ResourceThemeKey.class != o.getClass()) return false;
        ResourceThemeKey that = (ResourceThemeKey) o;
        // resources must be non-null or this throws NullPointerException; theme may be null, and
        // two null themes count as equal.
        return resources.equals(that.resources) && Objects.equals(theme, that.theme);
    }

    @Override public final int hashCode() {
        return Objects.hash(resources, theme);
    }
}
