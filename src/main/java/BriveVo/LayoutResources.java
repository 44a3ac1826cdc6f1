package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Layouts the code inflates. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class LayoutResources {
    public static int page_test = R.layout.page_test;
}
