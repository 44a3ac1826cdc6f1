package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Styles the code applies. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class AppStyles {
    public static int AlmanacDialog = R.style.AlmanacDialog;
}
