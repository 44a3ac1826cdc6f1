/*
 * Two bitmap format preferences, with ARGB_8888 serving as the default.
 */
package BriveVo;

public enum BitmapConfigPreference {
    PREFER_ARGB_8888,
    PREFER_RGB_565;

    public static final BitmapConfigPreference DEFAULT = PREFER_ARGB_8888;
}
