/*
 * Immutable holder of a tint, a configuration and a theme hash; equals and hashCode are not
 * overridden, so instances compare by identity.
 */
package BriveVo;

import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;

public final class ResourceStateKey {
    public final ColorStateList tint;

    public final Configuration configuration;

    public final int themeHash;

    public ResourceStateKey(ColorStateList tint, Configuration configuration, Resources.Theme theme) {
        this.tint = tint;
        this.configuration = configuration;
        // A null theme is stored as hash 0.
        this.themeHash = (theme == null) ? 0 : theme.hashCode();
    }
}
