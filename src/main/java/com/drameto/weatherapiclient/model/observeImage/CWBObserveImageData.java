package com.drameto.weatherapiclient.model.observeImage;

import BriveVo.JsonKey;

import java.io.Serializable;

/**
 * Six image groups read from keys "Type0" to "Type5". Each field starts null until it is assigned.
 */
public class CWBObserveImageData implements Serializable {
    @JsonKey("Type0")
    public TypeItems Type0;

    @JsonKey("Type1")
    public TypeItems Type1;

    @JsonKey("Type2")
    public TypeItems Type2;

    @JsonKey("Type3")
    public TypeItems Type3;

    @JsonKey("Type4")
    public TypeItems Type4;
    @JsonKey("Type5")
    public TypeItems Type5;
}
