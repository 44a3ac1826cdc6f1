/*
 * Holds ad display flags and a reward text from remote configuration, filled by Gson through the
 * JSON names on each field. The same values can leave the object as a Bundle under those JSON
 * names or as a Parcel, whose write and read order must stay in step.
 */
package com.drameto.TaiwanWeatherInformation.common.model.remoteconfig;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AdSetting implements Serializable, Parcelable {
    /**
     * Reads fields in the exact order writeToParcel wrote them: banner, fullscreen, native,
     * reward, then rewardText; each boolean travels as an int where 1 means true.
     */
    public static final Creator CREATOR = new Creator() {
        public AdSetting createFromParcel(Parcel parcel) {
            AdSetting adSetting = new AdSetting();
            adSetting.isBanner = parcel.readInt() == 1;
            adSetting.isFullscreen = parcel.readInt() == 1;
            adSetting.isNative = parcel.readInt() == 1;
            adSetting.isReward = parcel.readInt() == 1;
            adSetting.rewardText = parcel.readString();

            return adSetting;
        }

        public AdSetting[] newArray(int i) {
            return new AdSetting[i];
        }
    };
    /**
     * Defaults stay in place when a key is absent from the JSON, since the class has a no-argument
     * constructor: banner and fullscreen on, native and reward off, empty reward text.
     */
    @SerializedName("fullscreen")
    private boolean isFullscreen = true;
    @SerializedName("native")
    private boolean isNative = false;
    @SerializedName("banner")
    private boolean isBanner = true;
    @SerializedName("reward")
    private boolean isReward = false;
    @SerializedName("rewardText")
    private String rewardText = "";

    /**
     * Builds a fresh Bundle on each call, keyed by the same names as the JSON fields.
     */
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("banner", this.isBanner);
        bundle.putBoolean("fullscreen", this.isFullscreen);
        bundle.putBoolean("native", this.isNative);
        bundle.putBoolean("reward", this.isReward);
        bundle.putString("rewardText", this.rewardText);
        return bundle;
    }

    public String getRewardText() {
        return this.rewardText;
    }

    public boolean isBanner() {
        return this.isBanner;
    }

    public boolean isFullscreen() {
        return this.isFullscreen;
    }

    public boolean isNative() {
        return this.isNative;
    }

    public boolean isReward() {
        return this.isReward;
    }

    public void setBanner(boolean isBanner) {
        this.isBanner = isBanner;
    }

    public void setFullscreen(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
    }

    public void setNative(boolean isNative) {
        this.isNative = isNative;
    }

    public void setReward(boolean isReward) {
        this.isReward = isReward;
    }

    public void setRewardText(String rewardText) {
        this.rewardText = rewardText;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.isBanner ? 1 : 0);
        parcel.writeInt(this.isFullscreen ? 1 : 0);
        parcel.writeInt(this.isNative ? 1 : 0);
        parcel.writeInt(this.isReward ? 1 : 0);
        parcel.writeString(this.rewardText);
    }
}
