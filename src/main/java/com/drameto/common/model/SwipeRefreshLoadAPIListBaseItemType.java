/*
 * Kinds of rows in the swipe-refresh list: a hidden header, a status row, a footer and an ad.
 */
package com.drameto.common.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public enum
SwipeRefreshLoadAPIListBaseItemType
        implements
        Serializable {
    BEHIND_HIDDEN_HEADER,
    STATUS,
    FOOTER,
    /**
     * Only AD has an explicit JSON name; Gson writes the other constants by their own names.
     */
    @SerializedName("ad")
    AD,
} // END SwipeRefreshLoadAPIListBaseItemType
