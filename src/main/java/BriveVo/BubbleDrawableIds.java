package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Drawables the code sets. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class BubbleDrawableIds {
    public static int amu_bubble_mask = R.drawable.amu_bubble_mask;
    public static int amu_bubble_shadow = R.drawable.amu_bubble_shadow;
}
