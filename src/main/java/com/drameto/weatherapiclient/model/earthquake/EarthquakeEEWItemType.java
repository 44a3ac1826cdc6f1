package com.drameto.weatherapiclient.model.earthquake;

import BriveVo.SerializedKey;

import java.io.Serializable;

/**
 * Every constant carries a key. EarthquakeEewItem starts as EEW.
 */
public enum EarthquakeEEWItemType implements Serializable
{
    @SerializedKey("eew")
    EEW,
    @SerializedKey("ad")
    AD,
    @SerializedKey("header")
    HEADER;
}
