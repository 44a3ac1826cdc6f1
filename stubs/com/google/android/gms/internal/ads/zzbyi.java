/*
 * Stand-in for internal.ads.zzbyi of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the version (major.minor.micro) a mediation adapter reports for itself
 * or for its network's SDK, passed across the adapter binder as a parcelable.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public class zzbyi implements Parcelable {
    public final int major;
    public final int minor;
    public final int micro;

    public zzbyi(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    public static final Parcelable.Creator<zzbyi> CREATOR = new Parcelable.Creator<zzbyi>() {
        @Override
        public zzbyi createFromParcel(Parcel in) {
            return new zzbyi(in.readInt(), in.readInt(), in.readInt());
        }

        @Override
        public zzbyi[] newArray(int size) {
            return new zzbyi[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(major);
        dest.writeInt(minor);
        dest.writeInt(micro);
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + micro;
    }
}
