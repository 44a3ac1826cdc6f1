package com.drameto.weatherapiclient.model.ItemType;

import BriveVo.SerializedKey;

import java.io.Serializable;

/**
 * Only NEWS and AD carry a key annotation.
 */
public enum NewsItemType  implements Serializable
{
    BEHIND_HIDDEN_HEADER,
    STATUS,
    @SerializedKey("news")
    NEWS,
    @SerializedKey("ad")
    AD;
}
