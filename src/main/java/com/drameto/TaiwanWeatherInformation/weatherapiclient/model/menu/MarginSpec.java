package com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu;

import BriveVo.JsonField;

import java.io.Serializable;

/** Per-block outer margins. */
public class MarginSpec implements Serializable {
    /**
     * Boxed, so null can mark an unset margin apart from 0.
     */
    @JsonField("top")    public Integer top;
    @JsonField("bottom") public Integer bottom;
}
