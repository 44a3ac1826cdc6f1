/*
 * Stand-in for internal.ads.zzfzl of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the parcel a signals (GASS) request is sent in: its version and two
 * strings of the request. No ad ever fills; the GASS client never connects, so it is never sent.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

public final class zzfzl implements Parcelable {
    public final int version;
    public final String first;
    public final String second;

    public zzfzl(int version, String first, String second) {
        this.version = version;
        this.first = first;
        this.second = second;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(version);
        parcel.writeString(first);
        parcel.writeString(second);
    }
}
