/*
 * Stand-in for Legend of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not
 * serve. A small working replacement written from the app's callers: it holds only the members
 * the app (the town charts and its own dumbbell chart) calls.
 * The legend's settings; the app turns it off (its own legend views replace it), so no legend
 * is drawn.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    /** Size of the legend forms (the colour squares), in dp. */
    public float formSize = 8f;

    /** Space between legend entries stacked vertically, in pixels. */
    public float yEntrySpace = 0f;

    /** Space in dp. */
    public void setYEntrySpace(float space) {
        yEntrySpace = com.github.mikephil.charting.utils.Utils.convertDpToPixel(space);
    }
}
