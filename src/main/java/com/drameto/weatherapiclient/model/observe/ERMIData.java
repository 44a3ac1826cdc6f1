package com.drameto.weatherapiclient.model.observe;

import BriveVo.e20;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One snapshot: a time string plus its items in a string-keyed map.
 */
public class ERMIData  implements Serializable {
    @e20(value = "t")
    public String time;

    @e20(value = "d")
    public HashMap<String , ERMIItem> data;
}
