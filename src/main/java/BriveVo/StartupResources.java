package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Strings the code shows. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class StartupResources {
    public static int androidx_startup = R.string.androidx_startup;
}
