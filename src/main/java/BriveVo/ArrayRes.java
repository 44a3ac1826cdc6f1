package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Arrays the code reads. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class ArrayRes {
    public static int eew_map_type_title = R.array.eew_map_type_title;
    public static int eew_map_type_value = R.array.eew_map_type_value;
}
