package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class PreferenceLayout {
    public static int preference_list_fragment = R.layout.preference_list_fragment;
    public static int preference_recyclerview = R.layout.preference_recyclerview;
}
