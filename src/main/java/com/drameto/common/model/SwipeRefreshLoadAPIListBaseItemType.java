package com.drameto.common.model;

import BriveVo.JsonKey;

import java.io.Serializable;

/**
 * Row kinds for the list. Only AD has a JSON name.
 */
public enum
SwipeRefreshLoadAPIListBaseItemType
        implements
        Serializable {
    BEHIND_HIDDEN_HEADER,
    STATUS,
    FOOTER,
    @JsonKey("ad")
    AD,
} // END SwipeRefreshLoadAPIListBaseItemType
