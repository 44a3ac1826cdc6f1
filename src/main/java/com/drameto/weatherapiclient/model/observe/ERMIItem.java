/*
 * Holds one site's ERMI reading and formats it to three decimals. It overrides getStyle to grade
 * the reading into one of four icon levels, and the inherited colour and text-style methods then
 * use that level.
 */
package com.drameto.weatherapiclient.model.observe;

import com.google.gson.annotations.SerializedName;
import com.drameto.knylibrary.maps.MyIconStyle;

import java.io.Serializable;

public class ERMIItem extends ObserveBaseItem implements Serializable {
    @SerializedName(value = "i")
    public String SiteId = "";

    @SerializedName(value = "e")
    public float ERMI = -1;

    @SerializedName(value = "t")
    public String time;

    public ERMIItem(){
        // Sets -1 again to match the field initializer, so a missing value reads as "-" and grades
        // as LEVLE_00.
        this.ERMI = -1;
    }

    public ERMIItem(String siteId){
        this.SiteId = siteId;
        this.ERMI = -1;
    }

    public String getString(){
        if(this.ERMI < 0){
            return "-";
        }
        return String.format("%.3f" , ERMI);
    }

    @Override
    public MyIconStyle getStyle() {
        MyIconStyle result = MyIconStyle.ERMI_LEVLE_00;
        // For example, 0.15 gives LEVLE_01 and 5 gives LEVLE_02, while any negative value keeps
        // LEVLE_00.
        if (this.ERMI >= 0 && this.ERMI < 0.2F) {
            result = MyIconStyle.ERMI_LEVLE_01;
        } else if (this.ERMI >= 0.2F && this.ERMI < 20.0F) {
            result = MyIconStyle.ERMI_LEVLE_02;
        } else if (this.ERMI > 20.0F) {
            result = MyIconStyle.ERMI_LEVLE_03;
        }
        return result;
    }
}
