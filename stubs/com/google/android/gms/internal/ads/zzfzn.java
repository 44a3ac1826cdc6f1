/*
 * Stand-in for internal.ads.zzfzn of the Google Mobile Ads SDK (play-services-ads), which the
 * registry does not serve: the parcel a signals (GASS) response comes back in. envelopeBytes holds the
 * encoded envelope until it is parsed into envelope; checkRepresentation() checks that one of the two is set. No ad
 * ever fills; the GASS client never connects, so no response arrives.
 */
package com.google.android.gms.internal.ads;

import android.os.Parcel;
import android.os.Parcelable;

import BriveVo.SignalEnvelope;

public final class zzfzn implements Parcelable {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public zzfzn createFromParcel(Parcel parcel) {
            int version = parcel.readInt();
            return new zzfzn(version, parcel.createByteArray());
        }

        @Override
        public zzfzn[] newArray(int size) {
            return new zzfzn[size];
        }
    };

    public final int version;
    public SignalEnvelope envelope;
    public byte[] envelopeBytes;

    public zzfzn(int version, byte[] bytes) {
        this.version = version;
        this.envelopeBytes = bytes;
    }

    /** Exactly one of the parsed envelope and its bytes must be present. */
    public void checkRepresentation() {
        if (envelope == null && envelopeBytes == null) {
            throw new IllegalStateException("Invalid internal representation - empty");
        }
        if (envelope != null && envelopeBytes != null) {
            throw new IllegalStateException("Invalid internal representation - full");
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(version);
        parcel.writeByteArray(envelope != null ? envelope.toByteArray() : envelopeBytes);
    }
}
