package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;

/**
 * Strings the code shows. Each field takes the generated R value; like the other holders, the
 * fields are not final.
 */
public abstract class MaterialStrings {
    public static int mtrl_picker_invalid_format = R.string.mtrl_picker_invalid_format;
    public static int mtrl_picker_invalid_format_example = R.string.mtrl_picker_invalid_format_example;
    public static int mtrl_picker_invalid_format_use = R.string.mtrl_picker_invalid_format_use;
}
