/*
 * Carries ad switches and a reward text from remote configuration JSON, which Gson parses into
 * this class, and passes them on as a Bundle or as a Parcel. Gson fills the fields by their
 * serialized names. A key missing from the JSON keeps the field initializer, so banner and
 * fullscreen default on while native and reward default off. writeToParcel and CREATOR must use
 * the same field order, or a parcelled copy reads back wrong.
 */
package com.drameto.common.model.RemoteConfig;

import com.google.gson.annotations.SerializedName;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AdSetting implements Serializable , Parcelable {

    @SerializedName( "banner" ) private boolean isBanner = true;
    @SerializedName( "fullscreen" ) private boolean isFullscreen = true;
    @SerializedName( "native" ) private boolean isNative = false;
    @SerializedName( "reward" ) private boolean isReward = false;
    @SerializedName( "rewardText" ) private String rewardText = "";


    /**
     * Bundle keys match the JSON names, so a reader of the bundle can use the same strings.
     * rewardText may be null if the JSON carried an explicit null.
     */
    public Bundle getBundle(){

        Bundle bundle = new Bundle();
        bundle.putBoolean( "banner" , isBanner );
        bundle.putBoolean( "fullscreen" , isFullscreen );
        bundle.putBoolean( "native" , isNative );
        bundle.putBoolean( "reward" , isReward );
        bundle.putString( "rewardText" , rewardText );

        return bundle;
    }



    public String getRewardText() { return this.rewardText; }

    public boolean isBanner() { return this.isBanner; }

    public boolean isFullscreen() { return this.isFullscreen; }

    public boolean isNative() { return this.isNative; }

    public boolean isReward() { return this.isReward; }

    public void setBanner(boolean isBanner) { this.isBanner = isBanner; }

    public void setFullscreen(boolean isFullscreen) { this.isFullscreen = isFullscreen; }

    public void setNative(boolean isNative) { this.isNative = isNative; }

    public void setReward(boolean isReward) { this.isReward = isReward; }

    public void setRewardText(String rewardText) { this.rewardText = rewardText; }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Booleans go out as the ints 1 or 0 in the order banner, fullscreen, native, reward, and
        // the text goes last. createFromParcel reads back in this exact order.
        dest.writeInt( this.isBanner ? 1 : 0 );
        dest.writeInt( this.isFullscreen ? 1 : 0 );
        dest.writeInt( this.isNative ? 1 : 0 );
        dest.writeInt( this.isReward ? 1 : 0 );
        dest.writeString( this.rewardText );
    }

    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {

        @Override
        public AdSetting createFromParcel(Parcel in) {
            AdSetting data = new AdSetting();
            // Only the value 1 maps back to true, and any other int reads as false.
            data.isBanner = (in.readInt() == 1);
            data.isFullscreen = (in.readInt() == 1);
            data.isNative = (in.readInt() == 1);
            data.isReward = (in.readInt() == 1);
            data.rewardText = in.readString();
            return data;
        }

        @Override
        public AdSetting[] newArray(int size) {
            return new AdSetting[size];
        }

    };
}
