package BriveVo;

/**
 * Alert-screen layouts the user can pick on the layout-setting screen: the classic screen and the
 * custom layouts A, B and C. The ordinal picks the custom body layout (1 = a, 2 = b, 3 = c), so the
 * order must stay. The layout in use is kept in earthquake_settings under "eew_panel_layout".
 */
public enum EEWPanelLayout {
    CLASSIC("classic", "經典版", "原本的全螢幕警報畫面", 100, null),
    A("a", "自訂版 A", "地圖在上、資訊在下", 90, LayoutStyle.A),
    B("b", "自訂版 B", "震度框置頂", 90, LayoutStyle.B),
    C("c", "自訂版 C", "精簡版面", 90, LayoutStyle.C);

    /** Used when nothing (or an unknown key) is stored. */
    public static final EEWPanelLayout DEFAULT = CLASSIC;

    public final String key;
    public final String title;
    public final String description;
    /** Panel opacity in percent (0–100) used until the user stores one for this layout. */
    public final int defaultAlpha;
    /** Style of the custom screen; null for the classic screen. */
    public final LayoutStyle style;

    EEWPanelLayout(String key, String title, String description, int defaultAlpha, LayoutStyle style) {
        this.key = key;
        this.title = title;
        this.description = description;
        this.defaultAlpha = defaultAlpha;
        this.style = style;
    }

    public final boolean isCustom() {
        return this != CLASSIC;
    }

    /** The layout in use; DEFAULT when none is stored or the settings cannot be read. */
    public static EEWPanelLayout current() {
        try {
            String key = SettingsStore.getInstanceIfInitialized("earthquake_settings").getString("eew_panel_layout", null);
            for (EEWPanelLayout layout : values()) {
                if (layout.key.equals(key)) return layout;
            }
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EEWPanelLayout：讀不到使用中的版型", e);
        }
        return DEFAULT;
    }
}
