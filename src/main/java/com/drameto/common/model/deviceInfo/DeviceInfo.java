/*
 * Bundles app metadata and a BUILD instance into one object and serializes the pair to JSON with
 * Gson. Each part is built in its own try, so a failure leaves that field null.
 */
package com.drameto.common.model.deviceInfo;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

import com.google.gson.Gson;
import com.drameto.TaiwanWeatherInformation.model.BUILD;

import java.io.Serializable;

public class DeviceInfo implements Serializable {

    @SerializedName( "AppInfo" ) public AppInfo AppInfo;
    @SerializedName( "Build" ) public BUILD Build;

    public DeviceInfo(Context context){
        try{ this.AppInfo = new AppInfo(context); } catch (Exception e){}
        try{ this.Build = new BUILD(); } catch (Exception e){}
    }


    /**
     * Returns null instead of throwing if Gson fails with any Exception or Error.
     */
    public String toJson(){
        try {
            Gson gson = new Gson();
            String json = gson.toJson(this);
            return json;
        } catch ( Error | Exception e) {
            return null;
        }
    }
}
