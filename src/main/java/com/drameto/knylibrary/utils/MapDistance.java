/*
 * Computes distances between two longitude/latitude points given in degrees, returned in the same
 * unit as EARTH_RADIUS.
 */
package com.drameto.knylibrary.utils;

public class MapDistance
{
    private static double PI = 3.14159265359;
    private static double TWO_PI = 6.28318530712;
    private static double DEG_TO_RAD = 0.01745329252;
    private static double EARTH_RADIUS = 6370693.5;

    public static double getShortDistance(double lon1, double lat1, double lon2, double lat2)
    {
        double dLat = (lat1-lat2)*DEG_TO_RAD;
        double dLon = (lon1-lon2)*DEG_TO_RAD;
        // Wraps the longitude gap across the antimeridian: lon1 175 and lon2 -175 differ by 350
        // degrees, which becomes 10; the sign is irrelevant because the value is squared.
        if (dLon > PI)
        {
            dLon = TWO_PI-dLon;
        }
        else if (dLon < -PI)
        {
            dLon = TWO_PI+dLon;
        }
        // Flat-plane approximation with the longitude gap scaled by the cosine of the first
        // latitude, suited to short spans.
        dLon *= Math.cos(DEG_TO_RAD*lat1);
        dLon *= EARTH_RADIUS;
        dLat *= EARTH_RADIUS;

        return Math.sqrt(dLon*dLon+dLat*dLat);

    }

    public static double getLongDistance(double lon1, double lat1, double lon2, double lat2)
    {
        double radLat1 = DEG_TO_RAD*lat1;
        double radLat2 = DEG_TO_RAD*lat2;

        // spherical law of cosines
        double d = Math.sin(radLat1) * Math.sin(radLat2)
                + Math.cos(radLat1) * Math.cos(radLat2) * Math.cos(DEG_TO_RAD*lon1 - DEG_TO_RAD*lon2);
        // Rounding can push d just past 1 or -1, where acos would return NaN; clamping makes
        // identical points give 0.
        if (d > 1)
        {
            d = 1;
        }
        else if (d < -1)
        {
            d = -1;
        }
        return EARTH_RADIUS*Math.acos(d);
    }
}
