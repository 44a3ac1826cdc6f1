package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class ItemLayoutRes {
    public static int activity_video_player = R.layout.activity_video_player;
    public static int item_behind_hidden_header_header = R.layout.item_behind_hidden_header_header;
    public static int page_video = R.layout.page_video;
}
