/*
 * Binder stub for the upload-batches callback interface that runs the wrapped CallbackRunnable
 * when its transaction arrives.
 */
package BriveVo;

import android.os.Parcel;

public final class RunnableCallbackStub extends RemoteStub implements RemoteCallback2 {
    public final CallbackRunnable action;

    public RunnableCallbackStub(MeasurementService service, CallbackRunnable runnable) {
        super("com.google.android.gms.measurement.api.internal.IDynamiteUploadBatchesCallback");
        this.action = runnable;
    }

    @Override
    public final boolean handleTransaction(int code, Parcel data, Parcel reply) {
        // Only transaction code 2 is handled; any other code returns false so it is not consumed
        // here.
        if (code != 2) {
            return false;
        }
        notifyComplete();
        return true;
    }

    @Override
    public final void notifyComplete() {
        this.action.run();
    }
}
