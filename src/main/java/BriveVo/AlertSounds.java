package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Raw sound ids of the EEW alert tones, one per intensity (0 to 7); they take the generated R values.
 */
public abstract class AlertSounds {
    public static int eew_alert_0 = R.raw.eew_alert_0;
    public static int eew_alert_1 = R.raw.eew_alert_1;
    public static int eew_alert_2 = R.raw.eew_alert_2;
    public static int eew_alert_3 = R.raw.eew_alert_3;
    public static int eew_alert_4 = R.raw.eew_alert_4;
    public static int eew_alert_5 = R.raw.eew_alert_5;
    public static int eew_alert_6 = R.raw.eew_alert_6;
    public static int eew_alert_7 = R.raw.eew_alert_7;
}
