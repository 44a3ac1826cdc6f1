/*
 * Stand-in for Entry of MPAndroidChart (com.github.PhilJay:MPAndroidChart), which the registry does not
 * serve. A small working replacement written from the app's callers: it holds only the members
 * the app (the town charts and its own dumbbell chart) calls.
 * One data point: x, y, an optional icon drawn with it and optional data of the app's own.
 */
package com.github.mikephil.charting.data;

import android.graphics.drawable.Drawable;

public class Entry {

    private float x;

    private float y;

    private Drawable icon;

    private Object data;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public Entry(float x, float y, Object data) {
        this(x, y);
        this.data = data;
    }

    public Entry(float x, float y, Drawable icon) {
        this(x, y);
        this.icon = icon;
    }

    public Entry(float x, float y, Drawable icon, Object data) {
        this(x, y);
        this.icon = icon;
        this.data = data;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Drawable getIcon() {
        return icon;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public Entry copy() {
        return new Entry(x, y, icon, data);
    }

    @Override
    public String toString() {
        return "Entry, x: " + x + " y: " + y;
    }
}
