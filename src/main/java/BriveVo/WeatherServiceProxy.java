/*
 * Each method fills a request parcel from createRequestParcel with a leading int, then strings,
 * then any Bundles, and sends it under its own binder code. Methods that return a value read an
 * int or a nullable Bundle from the reply and recycle the reply before returning; register sends
 * one-way and reads nothing. The leading int is either a fixed number or the caller's
 * transactionCode argument, and it is separate from the binder code passed to
 * transactForReplyChecked.
 */
package BriveVo;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

// Binder proxy: each call marshals its arguments into a parcel and transacts with a fixed code
public final class WeatherServiceProxy extends RemoteBinderProxy implements IWeatherService {
    public WeatherServiceProxy(IBinder binder, String descriptor, int version) {
        super(binder, descriptor, version);
    }

    /**
     * The transactionCode argument only becomes the first int of the request body; the transaction
     * itself uses code 1, and the first int of the reply is returned.
     */
    @Override
    public final int getStatus(int transactionCode, String code, String param1) throws RemoteException {
        Parcel data = createRequestParcel();
        data.writeInt(transactionCode);
        data.writeString(code);
        data.writeString(param1);
        Parcel reply = transactForReplyChecked(data, 1);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    /**
     * extras must be non-null, because writeToParcel is called on it directly and a null would
     * throw NullPointerException before anything is sent; the call uses code 10.
     */
    @Override
    public final int setStatus(int transactionCode, String code, String param1, Bundle extras) throws RemoteException {
        Parcel data = createRequestParcel();
        data.writeInt(transactionCode);
        data.writeString(code);
        data.writeString(param1);
        int version = ParcelUtils3.NONE;
        // The 1 before the bundle's contents marks it as present, the usual layout for a nullable
        // Parcelable in a binder parcel.
        data.writeInt(1);
        extras.writeToParcel(data, 0);
        Parcel reply = transactForReplyChecked(data, 10);
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    /**
     * The bundle is written last, after code and param2, although it is the second parameter; a
     * parcel is read back in write order, not parameter order.
     */
    @Override
    public final Bundle fetchBundle(String code, Bundle bundle, String param2) throws RemoteException {
        Parcel data = createRequestParcel();
        data.writeInt(9);
        data.writeString(code);
        data.writeString(param2);
        int version = ParcelUtils3.NONE;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        // Transaction code 902. The reply is decoded by ParcelUtils3.readNullable and cast to Bundle.
        Parcel reply = transactForReplyChecked(data, 902);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtils3.readNullable(reply);
        reply.recycle();
        return result;
    }

    /**
     * Same request layout as fetchBundle (leading 9, two strings, bundle) but sent under code 12,
     * so only the binder code tells the two calls apart.
     */
    @Override
    public final Bundle queryBundle(String code, Bundle bundle, String param2) throws RemoteException {
        Parcel data = createRequestParcel();
        data.writeInt(9);
        data.writeString(code);
        data.writeString(param2);
        int version = ParcelUtils3.NONE;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = transactForReplyChecked(data, 12);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtils3.readNullable(reply);
        reply.recycle();
        return result;
    }

    /**
     * A fourth, null string is written after the three arguments; the call uses code 3.
     */
    @Override
    public final Bundle getInfo(String value0, String code, String param2) throws RemoteException {
        Parcel data = createRequestParcel();
        data.writeInt(3);
        data.writeString(value0);
        data.writeString(code);
        data.writeString(param2);
        data.writeString(null);
        Parcel reply = transactForReplyChecked(data, 3);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtils3.readNullable(reply);
        reply.recycle();
        return result;
    }

    /**
     * Same strings as getInfo, including the trailing null, followed by a bundle that must be
     * non-null; sent with code 8.
     */
    @Override
    public final Bundle requestInfo(int transactionCode, String value0, String code, String param2, Bundle bundle) throws RemoteException {
        Parcel data = createRequestParcel();
        data.writeInt(transactionCode);
        data.writeString(value0);
        data.writeString(code);
        data.writeString(param2);
        data.writeString(null);
        int version = ParcelUtils3.NONE;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = transactForReplyChecked(data, 8);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtils3.readNullable(reply);
        reply.recycle();
        return result;
    }

    /**
     * Unlike getInfo, no trailing null string is written, and the call uses code 4.
     */
    @Override
    public final Bundle fetchSummary(String value0, String code, String param2) throws RemoteException {
        Parcel data = createRequestParcel();
        data.writeInt(3);
        data.writeString(value0);
        data.writeString(code);
        data.writeString(param2);
        Parcel reply = transactForReplyChecked(data, 4);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtils3.readNullable(reply);
        reply.recycle();
        return result;
    }

    /**
     * Like requestInfo without the null string: transactionCode, three strings, then the non-null
     * bundle, under code 11.
     */
    @Override
    public final Bundle fetchDetail(int transactionCode, String value0, String code, String param2, Bundle bundle) throws RemoteException {
        Parcel data = createRequestParcel();
        data.writeInt(transactionCode);
        data.writeString(value0);
        data.writeString(code);
        data.writeString(param2);
        int version = ParcelUtils3.NONE;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        Parcel reply = transactForReplyChecked(data, 11);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtils3.readNullable(reply);
        reply.recycle();
        return result;
    }

    /**
     * Both bundles are written in parameter order, each behind its own 1 marker, so neither may be
     * null; sent with code 901.
     */
    @Override
    public final Bundle fetchPair(int transactionCode, String value0, String code, Bundle bundle, Bundle bundle2) throws RemoteException {
        Parcel data = createRequestParcel();
        data.writeInt(transactionCode);
        data.writeString(value0);
        data.writeString(code);
        int version = ParcelUtils3.NONE;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        data.writeInt(1);
        bundle2.writeToParcel(data, 0);
        Parcel reply = transactForReplyChecked(data, 901);
        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
        Bundle result = (Bundle) ParcelUtils3.readNullable(reply);
        reply.recycle();
        return result;
    }

    /**
     * Sent one-way with code 2101, so no reply parcel is read.
     */
    @Override
    public final void register(String value0, Bundle bundle, WeatherCallback callback) {
        Parcel data = createRequestParcel();
        data.writeInt(25);
        data.writeString(value0);
        int version = ParcelUtils3.NONE;
        data.writeInt(1);
        bundle.writeToParcel(data, 0);
        // writeStrongBinder passes the callback as a binder object that the receiving process can
        // call later.
        data.writeStrongBinder(callback);
        transactOnewayChecked(data, 2101);
    }
}
