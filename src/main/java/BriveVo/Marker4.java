/*
 * Wraps a remote map-marker handle and turns each getter and setter into one binder call on it.
 * Each method that reaches the binder casts the stored handle to BinderStubProxy, builds a parcel
 * with newRequestParcel, writes any arguments and sends it with a fixed transaction code. Setters
 * use transactForReply and recycle the reply unread; getters use transactForReplyAlt, read one
 * value from the reply and then recycle it. A RemoteException is passed to
 * ResultMerger.throwRemoteException. Nothing but the handle is kept locally, so every read goes
 * across the binder.
 */
package BriveVo;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.BitmapDescriptor;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public class Marker4 {
    /**
     * Each method that reaches the binder casts this handle to BinderStubProxy, so a handle of any
     * other type fails with ClassCastException on first use.
     */
    public final IMarkerHandle l;

    public Marker4(IMarkerHandle iMarkerHandle) {
        // The handle is passed to JsonParser.checkNotNull before it is stored; the field is final,
        // so a Marker4 stays bound to one handle.
        JsonParser.checkNotNull(iMarkerHandle);
        this.l = iMarkerHandle;
    }

    public final String getTitle() {
        try {
            IMarkerHandle iMarkerHandle = this.l;
            BinderStubProxy binderStubProxy = (BinderStubProxy) iMarkerHandle;
            Parcel newRequestParcel = binderStubProxy.newRequestParcel();
            // An empty request is sent with code 8; the single string in the reply is read out
            // before the reply parcel is recycled.
            Parcel parcelForReplyAlt = binderStubProxy.transactForReplyAlt(newRequestParcel, 8);
            String readString = parcelForReplyAlt.readString();
            parcelForReplyAlt.recycle();
            return readString;
        } catch (RemoteException e) {
            // If ResultMerger.throwRemoteException returns, this getter falls back to null. The
            // other getters fall back the same way to null, false or 0.
            ResultMerger.throwRemoteException(e);
            return null;
        }
    }

    /**
     * Sends an empty request with code 1 and recycles the reply unread; no local state is cleared.
     */
    public final void remove() {
        try {
            IMarkerHandle iMarkerHandle = this.l;
            ((BinderStubProxy) iMarkerHandle).transactForReply(((BinderStubProxy) iMarkerHandle).newRequestParcel(), 1).recycle();
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
        }
    }

    /**
     * The float is sent as given with code 27; no range check or normalising happens here, so 450f
     * is sent as 450f.
     */
    public final void setRotation(float f) {
        try {
            IMarkerHandle iMarkerHandle = this.l;
            Parcel newRequestParcel = ((BinderStubProxy) iMarkerHandle).newRequestParcel();
            newRequestParcel.writeFloat(f);
            ((BinderStubProxy) iMarkerHandle).transactForReply(newRequestParcel, 27).recycle();
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
        }
    }

    /**
     * Empty request with code 11; the reply is discarded.
     */
    public final void showInfoWindow() {
        try {
            IMarkerHandle iMarkerHandle = this.l;
            ((BinderStubProxy) iMarkerHandle).transactForReply(((BinderStubProxy) iMarkerHandle).newRequestParcel(), 11).recycle();
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
        }
    }

    /**
     * The float is sent unchanged with code 25.
     */
    public final void setZIndex(float f) {
        try {
            IMarkerHandle iMarkerHandle = this.l;
            Parcel newRequestParcel = ((BinderStubProxy) iMarkerHandle).newRequestParcel();
            newRequestParcel.writeFloat(f);
            ((BinderStubProxy) iMarkerHandle).transactForReply(newRequestParcel, 25).recycle();
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
        }
    }

    public final Object getTag() {
        try {
            IMarkerHandle iMarkerHandle = this.l;
            BinderStubProxy binderStubProxy = (BinderStubProxy) iMarkerHandle;
            Parcel newRequestParcel = binderStubProxy.newRequestParcel();
            Parcel parcelForReplyAlt = binderStubProxy.transactForReplyAlt(newRequestParcel, 30);
            // The reply carries a binder that is turned back into an IObjectWrapper and unwrapped
            // with ObjectWrapper.unwrap to yield the tag object.
            IObjectWrapper asInterface = IObjectWrapper.Stub.asInterface(parcelForReplyAlt.readStrongBinder());
            parcelForReplyAlt.recycle();
            return ObjectWrapper.unwrap(asInterface);
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
            return null;
        }
    }

    public final void setAnchorY(float f) {
        try {
            IMarkerHandle iMarkerHandle = this.l;
            Parcel newRequestParcel = ((BinderStubProxy) iMarkerHandle).newRequestParcel();
            // The first float is always 0.5 and the argument follows it, both under code 19;
            // setAnchorY(1f) sends 0.5 and then 1.0.
            newRequestParcel.writeFloat(0.5f);
            newRequestParcel.writeFloat(f);
            ((BinderStubProxy) iMarkerHandle).transactForReply(newRequestParcel, 19).recycle();
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
        }
    }

    public final void setIcon(BitmapDescriptor markerIcon) {
        try {
            IMarkerHandle iMarkerHandle = this.l;
            // Both branches use code 18. A null icon sends a null strong interface instead of
            // failing, while a non-null icon sends the IObjectWrapper returned by
            // markerIcon.zza().
            if (markerIcon == null) {
                BinderStubProxy binderStubProxy = (BinderStubProxy) iMarkerHandle;
                Parcel newRequestParcel = binderStubProxy.newRequestParcel();
                ParcelUtils3.writeStrongInterface(newRequestParcel, null);
                binderStubProxy.transactForReply(newRequestParcel, 18).recycle();
                return;
            }
            IObjectWrapper drawableSource = markerIcon.zza();
            BinderStubProxy binderStubProxy2 = (BinderStubProxy) iMarkerHandle;
            Parcel newRequestParcel2 = binderStubProxy2.newRequestParcel();
            ParcelUtils3.writeStrongInterface(newRequestParcel2, drawableSource);
            binderStubProxy2.transactForReply(newRequestParcel2, 18).recycle();
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // Anything that is not a Marker4, null included, is unequal without any binder call.
        if (!(obj instanceof Marker4)) {
            return false;
        }
        try {
            IMarkerHandle iMarkerHandle = this.l;
            IMarkerHandle iMarkerHandle2 = ((Marker4) obj).l;
            BinderStubProxy binderStubProxy = (BinderStubProxy) iMarkerHandle;
            Parcel newRequestParcel = binderStubProxy.newRequestParcel();
            // The other marker's handle is written as a strong interface, and the remote side
            // decides; a nonzero int in the reply means equal.
            ParcelUtils3.writeStrongInterface(newRequestParcel, iMarkerHandle2);
            Parcel parcelForReplyAlt = binderStubProxy.transactForReplyAlt(newRequestParcel, 16);
            boolean readBoolean = parcelForReplyAlt.readInt() != 0;
            parcelForReplyAlt.recycle();
            return readBoolean;
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
            return false;
        }
    }

    @Override // java.lang.Object
    public final int hashCode() {
        try {
            IMarkerHandle iMarkerHandle = this.l;
            BinderStubProxy binderStubProxy = (BinderStubProxy) iMarkerHandle;
            Parcel newRequestParcel = binderStubProxy.newRequestParcel();
            // The hash is whatever int the remote side returns for code 17; nothing is computed
            // locally.
            Parcel parcelForReplyAlt = binderStubProxy.transactForReplyAlt(newRequestParcel, 17);
            int readInt = parcelForReplyAlt.readInt();
            parcelForReplyAlt.recycle();
            return readInt;
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
            return 0;
        }
    }

    public final LatLng getPosition() {
        try {
            IMarkerHandle iMarkerHandle = this.l;
            BinderStubProxy binderStubProxy = (BinderStubProxy) iMarkerHandle;
            Parcel newRequestParcel = binderStubProxy.newRequestParcel();
            Parcel parcelForReplyAlt = binderStubProxy.transactForReplyAlt(newRequestParcel, 4);
            // The reply is decoded with LatLng.CREATOR through ParcelUtils3.readParcelable.
            LatLng latLng = (LatLng) ParcelUtils3.readParcelable(parcelForReplyAlt, LatLng.CREATOR);
            parcelForReplyAlt.recycle();
            return latLng;
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
            return null;
        }
    }

    public final String getId() {
        try {
            IMarkerHandle iMarkerHandle = this.l;
            BinderStubProxy binderStubProxy = (BinderStubProxy) iMarkerHandle;
            Parcel newRequestParcel = binderStubProxy.newRequestParcel();
            // Empty request with code 6; the string in the reply is returned as the id.
            Parcel parcelForReplyAlt = binderStubProxy.transactForReplyAlt(newRequestParcel, 6);
            String readString = parcelForReplyAlt.readString();
            parcelForReplyAlt.recycle();
            return readString;
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
            return null;
        }
    }

    public final void setPosition(LatLng latLng) {
        // A null position is rejected through MultiTypeHandler.failIllegalArgument before any
        // parcel is built or any binder call is made.
        if (latLng != null) {
            try {
                IMarkerHandle iMarkerHandle = this.l;
                BinderStubProxy binderStubProxy = (BinderStubProxy) iMarkerHandle;
                Parcel newRequestParcel = binderStubProxy.newRequestParcel();
                // The LatLng is written as a parcelable and sent with code 3.
                ParcelUtils3.writeParcelable(newRequestParcel, latLng);
                binderStubProxy.transactForReply(newRequestParcel, 3).recycle();
            } catch (RemoteException e) {
                ResultMerger.throwRemoteException(e);
            }
        } else {
            MultiTypeHandler.failIllegalArgument("latlng cannot be null - a position is required.");
        }
    }

    public final void setSnippet(String str) {
        try {
            IMarkerHandle iMarkerHandle = this.l;
            Parcel newRequestParcel = ((BinderStubProxy) iMarkerHandle).newRequestParcel();
            // The snippet is written exactly as given, null included, and sent with code 7.
            newRequestParcel.writeString(str);
            ((BinderStubProxy) iMarkerHandle).transactForReply(newRequestParcel, 7).recycle();
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
        }
    }

    public final boolean isVisible() {
        try {
            IMarkerHandle iMarkerHandle = this.l;
            BinderStubProxy binderStubProxy = (BinderStubProxy) iMarkerHandle;
            Parcel newRequestParcel = binderStubProxy.newRequestParcel();
            Parcel parcelForReplyAlt = binderStubProxy.transactForReplyAlt(newRequestParcel, 13);
            int state = ParcelUtils3.NONE;
            // A nonzero int in the code 13 reply means visible.
            boolean readBoolean = parcelForReplyAlt.readInt() != 0;
            parcelForReplyAlt.recycle();
            return readBoolean;
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
            return false;
        }
    }

    public final void setTag(Object obj) {
        try {
            IMarkerHandle iMarkerHandle = this.l;
            // The tag is wrapped with ObjectWrapper.wrap and sent as a strong interface under code
            // 29; getTag reverses this wrapping on the reply.
            IObjectWrapper wrapper = ObjectWrapper.wrap(obj);
            BinderStubProxy binderStubProxy = (BinderStubProxy) iMarkerHandle;
            Parcel newRequestParcel = binderStubProxy.newRequestParcel();
            ParcelUtils3.writeStrongInterface(newRequestParcel, wrapper);
            binderStubProxy.transactForReply(newRequestParcel, 29).recycle();
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
        }
    }

    public final void setTitle(String str) {
        try {
            IMarkerHandle iMarkerHandle = this.l;
            Parcel newRequestParcel = ((BinderStubProxy) iMarkerHandle).newRequestParcel();
            // The title string is written as given and sent with code 5.
            newRequestParcel.writeString(str);
            ((BinderStubProxy) iMarkerHandle).transactForReply(newRequestParcel, 5).recycle();
        } catch (RemoteException e) {
            ResultMerger.throwRemoteException(e);
        }
    }
}
