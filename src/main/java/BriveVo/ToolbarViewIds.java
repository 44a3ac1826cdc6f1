package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class ToolbarViewIds {
    public static int button = R.id.button;
    public static int button_next = R.id.button_next;
    public static int button_play = R.id.button_play;
    public static int button_previous = R.id.button_previous;
    public static int fragment_underground_image_player = R.id.fragment_underground_image_player;
    public static int fragment_webview = R.id.fragment_webview;
    public static int imageview = R.id.imageview;
    public static int loading_status = R.id.loading_status;
    public static int main_menu_browser = R.id.main_menu_browser;
    public static int progressBar = R.id.progressBar;
    public static int seekbar_time = R.id.seekbar_time;
    public static int timeline = R.id.timeline;
    public static int toolbar = R.id.toolbar;
}
