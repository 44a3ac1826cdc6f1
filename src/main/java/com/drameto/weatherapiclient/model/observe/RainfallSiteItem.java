package com.drameto.weatherapiclient.model.observe;

import BriveVo.e20;

import java.io.Serializable;

public class RainfallSiteItem implements Serializable {

    @e20("cn")
    public String city;

    @e20("tn")
    public String town;

    @e20("x")
    public float Longitude;

    @e20("y")
    public float Latigude;

    @e20("i")
    public String id;

    @e20("n")
    public String name;

    @e20("fragment_eew")
    public String attribute;

    /**
     * Items with the same id, or both with a null id, are equal. Otherwise only the very same
     * instance is equal, through Object's identity check.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null)
            return false;
        else if (!(obj instanceof RainfallSiteItem))
            return false;

        RainfallSiteItem target = (RainfallSiteItem)obj;

        if(id != null ? id.equals(target.id) : target.id == null)
            return true;

        return super.equals(obj);
    }
}
