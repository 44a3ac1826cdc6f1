package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Raw files the code plays or reads. Each field takes the generated R value; like the other
 * holders, the fields are not final.
 */
public abstract class RawRes {
    public static int eew_alert_0 = R.raw.eew_alert_0;
    public static int eew_alert_1 = R.raw.eew_alert_1;
    public static int eew_alert_2 = R.raw.eew_alert_2;
    public static int eew_alert_3 = R.raw.eew_alert_3;
    public static int eew_alert_4 = R.raw.eew_alert_4;
    public static int eew_alert_5 = R.raw.eew_alert_5;
    public static int eew_alert_6 = R.raw.eew_alert_6;
    public static int eew_alert_7 = R.raw.eew_alert_7;
}
