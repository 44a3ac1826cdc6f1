/*
 * Holds named int identifiers for styles and themes as public static fields, read by name
 * elsewhere.
 */
package BriveVo;

public abstract class ThemeStyleIds {
    /**
     * The fields are not final, so any code can reassign them at runtime. The class is abstract,
     * so it cannot be instantiated.
     */
    public static int AppTextViewStyle = 2131951663;
    public static int AppTheme = 2131951664;
    public static int CompactLegendText = 2131951958;
    public static int CompactLegendTitle = 2131951959;
    public static int IndexLegendText = 2131951970;
    public static int IndexLegendTitle = 2131951971;
    public static int LegendContainer = 2131951978;
    public static int LegendItemContainer = 2131951979;
    public static int LegendItemText = 2131951980;
    public static int LegendTitleText = 2131951981;
    public static int Main_TabStyle = 2131951982;
    public static int ThemeOverlay_AppTheme_HighContrast = 2131952599;
    public static int ThemeOverlay_AppTheme_MediumContrast = 2131952600;
    public static int ToolBarStyle = 2131952754;
    public static int ToolbarTitleAppearance = 2131952755;
    public static int Widget_App_GisSegmentButton = 2131952757;
    public static int kny_Bubble_TextAppearance_Dark = 2131953266;
    public static int kny_Bubble_TextAppearance_Light = 2131953267;
    public static int kny_ClusterIcon_TextAppearance = 2131953268;
}
