package BriveVo;

import android.os.IBinder;

import com.google.android.gms.dynamic.IObjectWrapper;

/**
 * The logger GassClearcutClient falls back to when the ads dynamite module's clearcut logger
 * cannot be loaded: with no clearcut service to reach, every event is dropped.
 */
public final class FallbackGassClearcutLogger implements GassClearcutLogger {
    @Override
    public final void logEvent(IObjectWrapper context, String logSource) {
    }

    @Override
    public final void disconnect() {
    }

    @Override
    public final void flushBatch() {
    }

    @Override
    public final void writePayload(byte[] payload) {
    }

    @Override
    public final void setEventCode(int eventCode) {
    }

    @Override
    public final void setPriority(int priority) {
    }

    /** Local object: there is no binder behind it. */
    @Override
    public final IBinder asBinder() {
        return null;
    }
}
