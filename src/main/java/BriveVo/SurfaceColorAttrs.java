package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Theme attributes the code resolves. Each field takes the generated R value; like the other
 * holders, the fields are not final.
 */
public abstract class SurfaceColorAttrs {
    public static int colorOnSurface = R.attr.colorOnSurface;
    public static int colorOnSurfaceVariant = R.attr.colorOnSurfaceVariant;
    public static int colorSurfaceContainerHighest = R.attr.colorSurfaceContainerHighest;
}
