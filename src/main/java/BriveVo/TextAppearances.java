package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Text appearance styles of the map bubble icons. Each field takes the generated R value; like the
 * other holders, the fields are not final.
 */
public abstract class TextAppearances {
    public static int amu_Bubble_TextAppearance_Dark = R.style.amu_Bubble_TextAppearance_Dark;
    public static int amu_Bubble_TextAppearance_Light = R.style.amu_Bubble_TextAppearance_Light;
}
