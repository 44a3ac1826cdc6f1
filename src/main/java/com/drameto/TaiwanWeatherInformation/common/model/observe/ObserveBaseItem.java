/*
 * Base for observation items: getColor and getTextColor both go through getStyle, which subclasses
 * override to pick their level. The static helpers define "missing" as null only.
 */
package com.drameto.TaiwanWeatherInformation.common.model.observe;

import android.content.Context;

import com.drameto.TaiwanWeatherInformation.common.model.style.IconStylePalette;
import com.drameto.TaiwanWeatherInformation.common.model.style.MyIconStyle;

import java.io.Serializable;

public class ObserveBaseItem implements Serializable{
    public int getColor(Context context)
    {
        MyIconStyle style = getStyle();
        return context.getColor(IconStylePalette.getStyleColorRes(style));
    }
    public int getTextColor(Context context)
    {
        return IconStylePalette.getTextColor(context, this.getStyle());
    }
    /**
     * Without an override, the colour lookups receive MyIconStyle.NULL.
     */
    public MyIconStyle getStyle(){
        return MyIconStyle.NULL;
    }



    /**
     * Only null counts as missing, so a Double NaN counts as a value and gets formatted.
     */
    public static boolean isMissing(Object value){
        return value == null;
    }
    public static boolean hasValue(Object value){
        return value != null;
    }
}
