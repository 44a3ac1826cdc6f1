package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Theme attributes the code resolves. Each field takes the generated R value; like the other
 * holders, the fields are not final.
 */
public abstract class PrimaryColorAttrs {
    public static int alertDialogStyle = R.attr.alertDialogStyle;
    public static int colorControlActivated = R.attr.colorControlActivated;
    public static int colorControlNormal = R.attr.colorControlNormal;
    public static int colorPrimary = R.attr.colorPrimary;
    public static int ratingBarStyle = R.attr.ratingBarStyle;
    public static int seekBarStyle = R.attr.seekBarStyle;
}
