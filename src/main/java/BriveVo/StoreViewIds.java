package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * View ids the code looks up. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class StoreViewIds {
    public static int card_rewarded = R.id.card_rewarded;
    public static int description = R.id.description;
    public static int grid_view = R.id.grid_view;
    public static int progress_bar = R.id.progress_bar;
    public static int text_rewarded_paid_debug = R.id.text_rewarded_paid_debug;
    public static int text_status = R.id.text_status;
    public static int title = R.id.title;
    public static int toolbar = R.id.toolbar;
}
