package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class StoreLayout {
    public static int activity_kny_store = R.layout.activity_kny_store;
    public static int activity_thanks_for_donate = R.layout.activity_thanks_for_donate;
    public static int fragment_kny_store = R.layout.fragment_kny_store;
}
