package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.JsonField;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ERMIItem;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One time slice holding ERMIItem readings keyed by string, with its time as text.
 */
public class ERMIData implements Serializable {
    @JsonField(value = "d")
    public HashMap<String, ERMIItem> data;

    @JsonField(value = "t")
    public String time;
}
