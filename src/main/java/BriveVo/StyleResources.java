package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Styles the code applies. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class StyleResources {
    public static int amu_ClusterIcon_TextAppearance = R.style.amu_ClusterIcon_TextAppearance;
}
