/*
 * Maps a temperature reading to an index into two parallel tables of Android color resource ids,
 * one for backgrounds and one for text. toColorIndex rounds the reading down and clamps it into
 * the table range. It returns -1 for a missing or out-of-range reading, so callers can tell when
 * no color applies. Both tables list 40 entries in the same order, so one index picks a matching
 * background and text color.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

/**
 * Declared abstract and holding only static members, so callers use it through the class without
 * creating instances.
 */
public abstract class ColorTemperatureTables
{
    /**
     * Turns a reading into a table index by flooring and clamping. Examples: 23.7 floors to 23 and
     * is returned as is; -3.2 floors to -4 and becomes 0; 45.0 is past the last index and becomes
     * 39; null, NaN, -50 and 100 all give -1.
     */
    public static int toColorIndex(Double i)
    {
        // The tests are written as negated comparisons so that NaN, which fails every comparison,
        // also returns -1. Both bounds are exclusive, so exactly -50 or exactly 100 is rejected
        // too.
        if (i == null || !(i > -50) || !(i < 100))
            return -1;

        // Math.floor rounds toward negative infinity, so -0.5 becomes -1 rather than 0. The value
        // is already known to lie between -50 and 100, so the cast to int cannot overflow.
        var r = (int)Math.floor(i);

        // Every reading above -50 and below 0 shares index 0, the first table entry.
        if (r < 0)
            return 0;

        // Clamps to the last index, so with 40 entries any reading from 39.0 up to just under 100,
        // such as 72.4, maps to 39. The bound comes from backgroundColors only, so the result is
        // valid for textColors only while that table is at least as long.
        return r >= ColorTemperatureTables.backgroundColors.length ? ColorTemperatureTables.backgroundColors.length - 1 : r;
    }

    static
    {
        MyIconStyle style = MyIconStyle.NULL;
        MyIconStyle style1 = MyIconStyle.NULL;
        MyIconStyle style2 = MyIconStyle.NULL;
        MyIconStyle style3 = MyIconStyle.NULL;
        MyIconStyle style4 = MyIconStyle.NULL;
        MyIconStyle style5 = MyIconStyle.NULL;
        MyIconStyle style6 = MyIconStyle.NULL;
        MyIconStyle style7 = MyIconStyle.NULL;
        MyIconStyle style8 = MyIconStyle.NULL;
        MyIconStyle style9 = MyIconStyle.NULL;
        MyIconStyle style10 = MyIconStyle.NULL;
        MyIconStyle style11 = MyIconStyle.NULL;
        MyIconStyle style12 = MyIconStyle.NULL;
        MyIconStyle style13 = MyIconStyle.NULL;
        MyIconStyle style14 = MyIconStyle.NULL;
        MyIconStyle style15 = MyIconStyle.NULL;
        MyIconStyle style16 = MyIconStyle.NULL;
        MyIconStyle style17 = MyIconStyle.NULL;
        MyIconStyle style18 = MyIconStyle.NULL;
        MyIconStyle style19 = MyIconStyle.NULL;
        MyIconStyle style20 = MyIconStyle.NULL;
        MyIconStyle style21 = MyIconStyle.NULL;
        MyIconStyle style22 = MyIconStyle.NULL;
        MyIconStyle style23 = MyIconStyle.NULL;
        MyIconStyle style24 = MyIconStyle.NULL;
        MyIconStyle style25 = MyIconStyle.NULL;
        MyIconStyle style26 = MyIconStyle.NULL;
        MyIconStyle style27 = MyIconStyle.NULL;
        MyIconStyle style28 = MyIconStyle.NULL;
        MyIconStyle style29 = MyIconStyle.NULL;
        MyIconStyle style30 = MyIconStyle.NULL;
        MyIconStyle style31 = MyIconStyle.NULL;
        MyIconStyle style32 = MyIconStyle.NULL;
        MyIconStyle style33 = MyIconStyle.NULL;
        MyIconStyle style34 = MyIconStyle.NULL;
        MyIconStyle style35 = MyIconStyle.NULL;
        MyIconStyle style36 = MyIconStyle.NULL;
        MyIconStyle style37 = MyIconStyle.NULL;
        MyIconStyle style38 = MyIconStyle.NULL;
        MyIconStyle style39 = MyIconStyle.NULL;
    }

    /**
     * Background color resource ids in ascending order: entry i serves readings from i up to just
     * under i + 1. Entry 0 also covers all readings below zero, and entry 39 covers everything
     * from 39 up to just under 100.
     */
    public static final int[] backgroundColors = new int[]{
            R.color.index_color_temperature_bg_00
                    ,R.color.index_color_temperature_bg_01
                    ,R.color.index_color_temperature_bg_02
                    ,R.color.index_color_temperature_bg_03
                    ,R.color.index_color_temperature_bg_04
                    ,R.color.index_color_temperature_bg_05
                    ,R.color.index_color_temperature_bg_06
                    ,R.color.index_color_temperature_bg_07
                    ,R.color.index_color_temperature_bg_08
                    ,R.color.index_color_temperature_bg_09
                    ,R.color.index_color_temperature_bg_10
                    ,R.color.index_color_temperature_bg_11
                    ,R.color.index_color_temperature_bg_12
                    ,R.color.index_color_temperature_bg_13
                    ,R.color.index_color_temperature_bg_14
                    ,R.color.index_color_temperature_bg_15
                    ,R.color.index_color_temperature_bg_16
                    ,R.color.index_color_temperature_bg_17
                    ,R.color.index_color_temperature_bg_18
                    ,R.color.index_color_temperature_bg_19
                    ,R.color.index_color_temperature_bg_20
                    ,R.color.index_color_temperature_bg_21
                    ,R.color.index_color_temperature_bg_22
                    ,R.color.index_color_temperature_bg_23
                    ,R.color.index_color_temperature_bg_24
                    ,R.color.index_color_temperature_bg_25
                    ,R.color.index_color_temperature_bg_26
                    ,R.color.index_color_temperature_bg_27
                    ,R.color.index_color_temperature_bg_28
                    ,R.color.index_color_temperature_bg_29
                    ,R.color.index_color_temperature_bg_30
                    ,R.color.index_color_temperature_bg_31
                    ,R.color.index_color_temperature_bg_32
                    ,R.color.index_color_temperature_bg_33
                    ,R.color.index_color_temperature_bg_34
                    ,R.color.index_color_temperature_bg_35
                    ,R.color.index_color_temperature_bg_36
                    ,R.color.index_color_temperature_bg_37
                    ,R.color.index_color_temperature_bg_38
                    ,R.color.index_color_temperature_bg_39

    };

    /**
     * Text color resource ids, parallel to backgroundColors, so the same index gives the text
     * color drawn on that background. It must keep the same length and order, because toColorIndex
     * clamps against backgroundColors alone.
     */
    public static final int[] textColors = new int[]{
            R.color.index_color_temperature_textcolor_00
                    ,R.color.index_color_temperature_textcolor_01
                    ,R.color.index_color_temperature_textcolor_02
                    ,R.color.index_color_temperature_textcolor_03
                    ,R.color.index_color_temperature_textcolor_04
                    ,R.color.index_color_temperature_textcolor_05
                    ,R.color.index_color_temperature_textcolor_06
                    ,R.color.index_color_temperature_textcolor_07
                    ,R.color.index_color_temperature_textcolor_08
                    ,R.color.index_color_temperature_textcolor_09
                    ,R.color.index_color_temperature_textcolor_10
                    ,R.color.index_color_temperature_textcolor_11
                    ,R.color.index_color_temperature_textcolor_12
                    ,R.color.index_color_temperature_textcolor_13
                    ,R.color.index_color_temperature_textcolor_14
                    ,R.color.index_color_temperature_textcolor_15
                    ,R.color.index_color_temperature_textcolor_16
                    ,R.color.index_color_temperature_textcolor_17
                    ,R.color.index_color_temperature_textcolor_18
                    ,R.color.index_color_temperature_textcolor_19
                    ,R.color.index_color_temperature_textcolor_20
                    ,R.color.index_color_temperature_textcolor_21
                    ,R.color.index_color_temperature_textcolor_22
                    ,R.color.index_color_temperature_textcolor_23
                    ,R.color.index_color_temperature_textcolor_24
                    ,R.color.index_color_temperature_textcolor_25
                    ,R.color.index_color_temperature_textcolor_26
                    ,R.color.index_color_temperature_textcolor_27
                    ,R.color.index_color_temperature_textcolor_28
                    ,R.color.index_color_temperature_textcolor_29
                    ,R.color.index_color_temperature_textcolor_30
                    ,R.color.index_color_temperature_textcolor_31
                    ,R.color.index_color_temperature_textcolor_32
                    ,R.color.index_color_temperature_textcolor_33
                    ,R.color.index_color_temperature_textcolor_34
                    ,R.color.index_color_temperature_textcolor_35
                    ,R.color.index_color_temperature_textcolor_36
                    ,R.color.index_color_temperature_textcolor_37
                    ,R.color.index_color_temperature_textcolor_38
                    ,R.color.index_color_temperature_textcolor_39

    };
}
