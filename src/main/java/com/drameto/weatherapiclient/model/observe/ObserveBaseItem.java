/*
 * Base for observation items. A subclass overrides getStyle, and getColor, getTextStyleRes and
 * getTextColor turn that style into a colour and a text appearance through MyIconGenerator.
 * Without an override, every item resolves MyIconStyle.NULL.
 */
package com.drameto.weatherapiclient.model.observe;

import com.drameto.knylibrary.maps.MyIconGenerator;
import com.drameto.knylibrary.maps.MyIconStyle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;

import java.io.Serializable;

public class ObserveBaseItem implements Serializable {
    public MyIconStyle getStyle() {
        return MyIconStyle.NULL;
    }

    public int getColor(Context context) {
        return context.getColor(MyIconGenerator.getStyleColorRes(getStyle()));
    }

    public int getTextStyleRes() {
        return MyIconGenerator.getTextStyleAppearance(getStyle());
    }

    // Reads android:textColor from the item's text style, gray when it is not set.
    public int getTextColor(Context context) {
        int[] attrs = new int[]{android.R.attr.textColor};
        int textColor = Color.GRAY;
        // Reads only the attributes in attrs from the style resource that getTextStyleRes returns
        // for this item.
        TypedArray ta = context.obtainStyledAttributes(getTextStyleRes(), attrs);
        // The array has one entry, so index 0 is the only slot to read, and the checks leave gray
        // when the array is null or empty.
        if (ta != null && ta.length() >= 1) {
            textColor = ta.getColor(0, Color.GRAY);
        }
        return textColor;
    }
}
