/*
 * Alert record filled by Gson, which maps short JSON keys such as h, sn and t onto descriptive
 * fields; the class implements Serializable. getSentTime turns the sent string into a Date. The
 * feed item type starts as CAP, and it can be changed afterwards through setType, as can status
 * through setStatus.
 */
package com.drameto.weatherapiclient.model;

import com.google.gson.annotations.SerializedName;

import com.drameto.weatherapiclient.model.ItemType.CapItemType;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CapItem implements Serializable {

    @SerializedName("desc")
    String description;
    @SerializedName("effective")
    String effective;
    @SerializedName("expires")
    String expires;
    @SerializedName("h")
    String headline;
    @SerializedName("inst")
    String instruction;
    @SerializedName("sn")
    String senderName;//發布單位
    @SerializedName("t")
    String sent;
    /**
     * There is no annotation here, so Gson reads this field from a key named status.
     */
    String status;
    @SerializedName("web")
    String web;
    CapItemType type = CapItemType.CAP;

    public String getDescription() {
        return description;
    }

    public String getEffective() {
        return effective;
    }

    public String getExpires() {
        return expires;
    }

    public String getHeadline() {
        return headline;
    }

    public String getInstruction() {
        return instruction;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSent() {
        return sent;
    }

    public Date getSentTime() {
        // A new format is built on each call, so no SimpleDateFormat instance, which is not
        // thread-safe, is shared. It parses in the device's default time zone.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = df.parse(this.sent);
        } catch (ParseException e) {
        }
        // Returns null when sent does not match yyyy-MM-dd HH:mm:ss.
        return date;
    }

    public String getStatus() {
        return status;
    }

    public CapItemType getType() {
        return type;
    }

    public String getWeb() {
        return web;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(CapItemType type) {
        this.type = type;
    }
}
