/*
 * Client-side binder proxy that sends ad lifecycle events to a remote ReportingService. Every
 * method takes a request parcel from RemoteProxy, writes the source wrapper as a strong binder
 * interface, appends any extra argument, and transacts with a fixed code for that event. The
 * receiving side must read the same codes and field order.
 */
package BriveVo;

import android.os.IBinder;
import android.os.Parcel;
import com.google.android.gms.dynamic.IObjectWrapper;

import com.google.android.gms.internal.ads.zzcct;

public final class ReportingProxy extends RemoteProxy implements ReportingService {
	@Override
	public final void reportClick(IObjectWrapper source) {
		Parcel data = this.obtainRequestParcel();
		ParcelUtils3.writeStrongInterface(data, source);
		// The code number alone tells the remote side which event arrived, so each method's code
		// must stay distinct.
		this.transact(data, 5);
	}

	@Override
	public final void reportResult(IObjectWrapper source, zzcct result) {
		Parcel data = this.obtainRequestParcel();
		ParcelUtils3.writeStrongInterface(data, source);
		// The wrapper comes first and the result second; the remote reader for code 7 expects this
		// order.
		ParcelUtils3.writeParcelable(data, result);
		this.transact(data, 7);
	}

	@Override
	public final void reportClose(IObjectWrapper source) {
		Parcel data = this.obtainRequestParcel();
		ParcelUtils3.writeStrongInterface(data, source);
		this.transact(data, 8);
	}

	@Override
	public final void reportOpen(IObjectWrapper source) {
		Parcel data = this.obtainRequestParcel();
		ParcelUtils3.writeStrongInterface(data, source);
		this.transact(data, 4);
	}

	@Override
	public final void reportProgress(IObjectWrapper source, int value) {
		Parcel data = this.obtainRequestParcel();
		ParcelUtils3.writeStrongInterface(data, source);
		// The progress value follows the wrapper, which is the order the code-9 reader must use.
		data.writeInt(value);
		this.transact(data, 9);
	}

	@Override
	public final void reportReady(IObjectWrapper source) {
		Parcel data = this.obtainRequestParcel();
		ParcelUtils3.writeStrongInterface(data, source);
		this.transact(data, 3);
	}

	@Override
	public final void reportImpression(IObjectWrapper source) {
		Parcel data = this.obtainRequestParcel();
		ParcelUtils3.writeStrongInterface(data, source);
		this.transact(data, 13);
	}

	@Override
	public final void reportSkip(IObjectWrapper source) {
		Parcel data = this.obtainRequestParcel();
		ParcelUtils3.writeStrongInterface(data, source);
		this.transact(data, 11);
	}

	@Override
	public final void reportError(IObjectWrapper source) {
		Parcel data = this.obtainRequestParcel();
		ParcelUtils3.writeStrongInterface(data, source);
		this.transact(data, 1);
	}

	@Override
	public final void reportStart(IObjectWrapper source) {
		Parcel data = this.obtainRequestParcel();
		ParcelUtils3.writeStrongInterface(data, source);
		this.transact(data, 6);
	}

	public ReportingProxy(IBinder binder, String descriptor) {
		super(binder, descriptor);
	}
}
