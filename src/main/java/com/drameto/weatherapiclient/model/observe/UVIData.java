package com.drameto.weatherapiclient.model.observe;

import BriveVo.e20;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Holds one time value and a map of UVIItem keyed by string.
 */
public class UVIData implements Serializable{
    @e20("t")
    public String time;

    @e20("d")
    public HashMap<String,UVIItem> data;
}
