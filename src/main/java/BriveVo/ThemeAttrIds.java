package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Theme attributes the code resolves. Each field takes the generated R value; like the other
 * holders, the fields are not final.
 */
public abstract class ThemeAttrIds {
    public static int appListRowDivider = R.attr.appListRowDivider;
}
