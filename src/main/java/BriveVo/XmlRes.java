package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Preference screens the code loads. Each field takes the generated R value; like the other
 * holders, the fields are not final.
 */
public abstract class XmlRes {
    public static int earthquake_recevied_preferences = R.xml.earthquake_recevied_preferences;
    public static int preferences_new = R.xml.preferences_new;
}
