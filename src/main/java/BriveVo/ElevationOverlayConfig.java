/*
 * Reads the Material elevation-overlay settings from a Context's theme once, in the constructor,
 * into final fields: the enabled flag, three colors and the display density.
 */
package BriveVo;

import android.content.Context;
import com.google.android.material.R.attr;
import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

public final class ElevationOverlayConfig {

    /**
     * Math.round(5.1) gives 5L, and the cast to int gives 5.
     */
    public static final int ELEVATION_ROUNDED=((int) Math.round(((double) 5.1000000000000005))); //5

    public final boolean elevationOverlayEnabled;

    public final int overlayColor;

    public final int accentColor;

    public final int surfaceColor;

    public final float density;

    public ElevationOverlayConfig(Context context) {

        int enabledAttr = attr.elevationOverlayEnabled;

        // Resolves to false when the theme does not define the attribute.
        boolean enabled = MaterialAttributes.resolveBoolean(context.getTheme(), enabledAttr, false);

        Integer overlay = MaterialColors.getColorOrNull(context, attr.elevationOverlayColor);

        // A color missing from the theme is stored as 0; the accent and surface colors below fall
        // back the same way.
        int overlayValue = (overlay != null) ? overlay.intValue() : 0;

        Integer accent = MaterialColors.getColorOrNull(context, attr.elevationOverlayAccentColor);

        int accentValue = (accent != null) ? accent.intValue() : 0;

        Integer surface = MaterialColors.getColorOrNull(context, attr.colorSurface);

        int surfaceValue = (surface != null) ? surface.intValue() : 0;

        // Density comes from the resources' display metrics, not from the theme.
        float displayDensity = context.getResources().getDisplayMetrics().density;

        this.elevationOverlayEnabled = enabled;

        this.overlayColor = overlayValue;

        this.accentColor = accentValue;

        this.surfaceColor = surfaceValue;

        this.density = displayDensity;
    }
}
