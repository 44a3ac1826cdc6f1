package BriveVo;

/**
 * Holds the ad system's app key (the X-App-Key header of ApiClient3). The key in the source is an
 * anonymised placeholder; callers read the constant after touching INSTANCE.
 */
public final class ApiKeys {
    public static final ApiKeys INSTANCE = new ApiKeys();
    public static final String APP_KEY = "YOUR_APP_KEY";
}
