package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class ObserveLayoutIds {
    public static int activity_airquality = R.layout.activity_airquality;
    public static int fragment_observe_airquality = R.layout.fragment_observe_airquality;
}
