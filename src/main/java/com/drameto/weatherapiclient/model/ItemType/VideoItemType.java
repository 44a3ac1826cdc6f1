package com.drameto.weatherapiclient.model.ItemType;

import BriveVo.SerializedKey;

import java.io.Serializable;

/**
 * Only VIDEO and AD carry a key annotation.
 */
public enum VideoItemType  implements Serializable
{
    BEHIND_HIDDEN_HEADER,
    STATUS,
    @SerializedKey("video")
    VIDEO,
    @SerializedKey("ad")
    AD;
}
