package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.observe;

import BriveVo.ApiField;

import java.io.Serializable;

/**
 * A single reading; observedAt stays an unparsed string and value may be null.
 */
public class StationRadiation implements Serializable {

    @ApiField("observedAt")
    public String observedAt;

    @ApiField("value")
    public Double value;
}
