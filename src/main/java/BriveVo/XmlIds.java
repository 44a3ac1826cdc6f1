package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Preference screens the code loads. Each field takes the generated R value; like the other
 * holders, the fields are not final.
 */
public abstract class XmlIds {
    public static int notification_preferences = R.xml.notification_preferences;
}
