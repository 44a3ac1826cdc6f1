/*
 * Stand-in for XAxis of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not
 * serve. A small working replacement written from the app's callers: it holds only the members
 * the app (the town charts and its own dumbbell chart) calls.
 * The x axis: where its labels stand, and whether the first and last labels are kept inside.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {

    public enum XAxisPosition {
        TOP, BOTTOM, BOTH_SIDED, TOP_INSIDE, BOTTOM_INSIDE
    }

    public XAxisPosition position = XAxisPosition.TOP;

    public boolean avoidFirstLast = false;

    public float labelRotationAngle = 0f;

    /** Size of the widest label, set by the renderer. */
    public int mLabelWidth = 1;

    public int mLabelHeight = 1;

    public XAxis() {
        this.yOffset = com.github.mikephil.charting.utils.Utils.convertDpToPixel(4f);
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setAvoidFirstLastClipping(boolean enabled) {
        avoidFirstLast = enabled;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLast;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public void setLabelRotationAngle(float angle) {
        labelRotationAngle = angle;
    }
}
