/*
 * Town record carried through Gson, Java serialization and Android parcels, holding city and town
 * ids and names, a ZIP3 code, x/y coordinates and PGA. Equality and hashing use townId alone, so
 * two records with the same town id but different names or coordinates match in sets and maps.
 */
package com.drameto.TaiwanWeatherInformation.common.model;

import com.google.gson.annotations.SerializedName;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * 鄉鎮資料；以 townId 判定相等。
 */
public class TownInfo implements Serializable, Parcelable {
    public TownInfo() { }
    /**
     * This constructor leaves ZIP3 null.
     */
    public TownInfo(String cityId,
                    String cityName,
                    String townId,
                    String townName,
                    double x,
                    double y,
                    double PGA
                    ) {
        this.cityId = cityId;
        this.cityName = cityName;
        this.townId = townId;
        this.townName = townName;
        this.x = x;
        this.y = y;
        this.PGA = PGA;
}

    @SerializedName("cityId")
    public String cityId = null;
    @SerializedName("cityName")
    public String cityName = null;
    @SerializedName("townId")
    public String townId = null;
    @SerializedName("townName")
    public String townName = null;
    @SerializedName("ZIP3")
    public String ZIP3 = null;
    @SerializedName("x")
    public double x = 0.0D;
    @SerializedName("y")
    public double y = 0.0D;
    /**
     * PGA starts at 1.0, while x and y start at 0.0.
     */
    @SerializedName("PGA")
    public double PGA = 1.0D;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TownInfo townInfo = (TownInfo) o;
        // Two records whose townId is null are equal to each other.
        return this.townId != null ? this.townId.equals(townInfo.townId) : townInfo.townId == null;
    }

    @Override
    public int hashCode() {
        // This matches equals: a null townId hashes to 0.
        return this.townId != null ? this.townId.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "cityId:" + this.cityId + " cityName:" + this.cityName + " " +
                "townId:" + this.townId + " townName:" + this.townName + " " +
                "ZIP3:" + this.ZIP3 + " " +
                "x:" + this.x + " y:" + this.y + " PGA:" + this.PGA;
    }

    // =================================================================================
    // Parcelable
    // =================================================================================
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match createFromParcel exactly: five strings, then x, y and PGA as
     * doubles.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.cityId);
        dest.writeString(this.cityName);
        dest.writeString(this.townId);
        dest.writeString(this.townName);
        dest.writeString(this.ZIP3);
        dest.writeDouble(x);
        dest.writeDouble(y);
        dest.writeDouble(PGA);
    }

    /**
     * This Creator has a raw type. createFromParcel rebuilds the record through the no-arg
     * constructor and reads the fields in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        public TownInfo createFromParcel(Parcel in) {
            TownInfo mData = new TownInfo();
            mData.cityId = in.readString();
            mData.cityName = in.readString();
            mData.townId = in.readString();
            mData.townName = in.readString();
            mData.ZIP3 = in.readString();
            mData.x = in.readDouble();
            mData.y = in.readDouble();
            mData.PGA = in.readDouble();
            return mData;
        }

        public TownInfo[] newArray(int size) {
            return new TownInfo[size];
        }
    };
}
