package com.drameto.common.gis.polygon;

/**
 * A point of the plane, for Polygon.
 */
public class Point {
    public float x;
    public float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
