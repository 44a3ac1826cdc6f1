package com.drameto.weatherapiclient.model.ItemType;

import BriveVo.SerializedKey;

import java.io.Serializable;

/**
 * STATUS is the only constant without a key. CapItem starts as CAP.
 */
public enum CapItemType implements Serializable {
    @SerializedKey("header")
    BEHIND_HIDDEN_HEADER,
    STATUS,
    @SerializedKey("cap")
    CAP,
    @SerializedKey("ad")
    AD
}
