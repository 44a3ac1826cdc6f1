package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Theme attributes the code resolves. Each field takes the generated R value; like the other
 * holders, the fields are not final.
 */
public abstract class AppCompatAttrs {
    public static int alertDialogStyle = R.attr.alertDialogStyle;
}
