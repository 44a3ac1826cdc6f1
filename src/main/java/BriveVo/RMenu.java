package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Menus the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class RMenu {
    public static int news_reader_overflow = R.menu.news_reader_overflow;
}
