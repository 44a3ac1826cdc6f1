package BriveVo;

/**
 * Colours of the wind (Beaufort) levels 0 to 8 on the current-weather map: the level's background
 * colour resource, and a readable text colour for any background.
 */
public abstract class WindLevelColors {

    /** Background colour resources by Beaufort level; callers clamp the level to 0..8. */
    public static final int[] colors = {
            BriveVoResourceIds.index_color_wind_bg_00, BriveVoResourceIds.index_color_wind_bg_01,
            BriveVoResourceIds.index_color_wind_bg_02, BriveVoResourceIds.index_color_wind_bg_03,
            BriveVoResourceIds.index_color_wind_bg_04, BriveVoResourceIds.index_color_wind_bg_05,
            BriveVoResourceIds.index_color_wind_bg_06, BriveVoResourceIds.index_color_wind_bg_07,
            BriveVoResourceIds.index_color_wind_bg_08};

    /** The same table, as the wind compass icons name it. */
    public static final int[] levelBackgroundColors = colors;

    /**
     * Dark text on light backgrounds and white text on dark ones, by perceived brightness
     * (0.299 R + 0.587 G + 0.114 B above 150 counts as light).
     */
    public static int textColorFor(int backgroundColor) {
        int r = (backgroundColor >> 16) & 0xFF;
        int g = (backgroundColor >> 8) & 0xFF;
        int b = backgroundColor & 0xFF;
        double brightness = 0.299 * r + 0.587 * g + 0.114 * b;
        return brightness > 150 ? 0xFF1A1A1A : 0xFFFFFFFF;
    }
}
