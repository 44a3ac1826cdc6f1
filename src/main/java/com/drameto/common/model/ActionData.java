package com.drameto.common.model;

import BriveVo.JsonKey;

import java.io.Serializable;

/**
 * JSON pair of an action name and its data string.
 */
public class ActionData implements Serializable {
    @JsonKey("action")
    public String action;
    @JsonKey("data")
    public String data;
} // END ActionData
