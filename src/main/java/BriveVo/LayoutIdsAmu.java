package BriveVo;

/**
 * Layout resource IDs. The values must match the packaged resources.
 */
public abstract class LayoutIdsAmu {
   public static int amu_info_window = 2131558468;
   public static int amu_text_bubble = 2131558469;
   public static int amu_webview = 2131558470;
}
