/*
 * Holds a place's latitude, longitude, city and town names together with a float scale that starts
 * at -1, and lets instances be sorted by that scale in ascending order through compareTo.
 */
package com.drameto.earthquake.eew.citylocation;

public class CityEEWScaleItem implements Comparable{
    public double latitude = 0;

    public double longitude = 0;

    public String city = "";
     public String town = "";

    public float scale = -1;

    public void scaleCal(){
    }

    public CityEEWScaleItem(double latitude, double longitude,String city,String town){
        this.latitude = latitude;
        this.longitude = longitude;
        this.city = city;
        this.town = town;
    }

    @Override
    public int compareTo(Object object) {
        // A null argument counts as equal; an argument that is not a CityEEWScaleItem makes the
        // cast below throw ClassCastException.
        if(object==null){return 0;}
        CityEEWScaleItem temp = (CityEEWScaleItem)object;
        return Float.compare(this.scale, temp.scale);
    }
}
