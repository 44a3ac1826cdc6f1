package BriveVo;

import android.content.Context;
import android.telephony.TelephonyManager;

import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the device facts that ad and alert conditions can test (ActivityLocationProvider): the
 * mobile network, the phone type, the SIM and the locale. A fact that cannot be read (no
 * telephony, no permission) is left out: the lookup gives null or its field stays empty.
 */
public final class DeviceInfoLookup {

    private DeviceInfoLookup() {
    }

    /** The mobile network the phone is registered on. */
    public static final class NetworkInfo {
        public int type;
        public String operator;
        public String operatorName;
        public String countryIso;
        public boolean roaming;
    }

    /** The SIM card. */
    public static final class SimInfo {
        public int state;
        public String operator;
        public String operatorName;
        public String countryIso;
    }

    /** The device's locale and time zone. */
    public static final class LocaleData {
        public String country;
        public String timezone;
        public String displayName;
        public String language;
    }

    // Null on a device without telephony
    private static TelephonyManager telephony(Context context) {
        return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    }

    public static NetworkInfo getNetworkInfo(Context context) {
        TelephonyManager tm = telephony(context);
        if (tm == null) {
            return null;
        }
        NetworkInfo info = new NetworkInfo();
        info.operator = tm.getNetworkOperator();
        info.operatorName = tm.getNetworkOperatorName();
        info.countryIso = tm.getNetworkCountryIso();
        info.roaming = tm.isNetworkRoaming();
        try {
            // The data network type needs the phone-state permission; without it the type stays 0
            // (NETWORK_TYPE_UNKNOWN).
            info.type = tm.getDataNetworkType();
        } catch (SecurityException e) {
            info.type = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        }
        return info;
    }

    // TelephonyManager.PHONE_TYPE_*: 0 none, 1 GSM, 2 CDMA, 3 SIP
    public static int getPhoneType(Context context) {
        TelephonyManager tm = telephony(context);
        return tm == null ? TelephonyManager.PHONE_TYPE_NONE : tm.getPhoneType();
    }

    public static SimInfo getSimInfo(Context context) {
        TelephonyManager tm = telephony(context);
        if (tm == null) {
            return null;
        }
        SimInfo info = new SimInfo();
        info.state = tm.getSimState();
        info.operator = tm.getSimOperator();
        info.operatorName = tm.getSimOperatorName();
        info.countryIso = tm.getSimCountryIso();
        return info;
    }

    public static LocaleData getLocaleInfo(Context context) {
        Locale locale = context.getResources().getConfiguration().getLocales().get(0);
        LocaleData info = new LocaleData();
        info.country = locale.getCountry();
        info.language = locale.getLanguage();
        info.displayName = locale.getDisplayName();
        info.timezone = TimeZone.getDefault().getID();
        return info;
    }
}
