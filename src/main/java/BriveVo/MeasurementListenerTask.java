/*
 * Task run through TimedRunnable that registers the given zzcy listener (mode 0) or unregisters it
 * (any other mode) on the ScionListener held by a ScionHost. The constructor passes true to the
 * superclass and stores the same fields in every mode. doWork reads session.listener only when it
 * runs, so it acts on whichever service the host holds at that moment.
 */
package BriveVo;

import com.google.android.gms.internal.measurement.zzcy;

public final class MeasurementListenerTask extends TimedRunnable {
    public final int mode;
    public final zzcy listener;
    public final ScionHost session;

    public MeasurementListenerTask(ScionHost session, zzcy listener, int mode) {
        super(session, true);
        this.mode = mode;
        switch(mode) {
            case 1: {
                this.listener = listener;
                this.session = session;
                break;
            }
            default: {
                this.listener = listener;
                this.session = session;
                return;
            }
        }
    }

    @Override
    public final void doWork() {
        switch(this.mode) {
            case 0: {
                ScionListener service = this.session.listener;
                JsonParser.checkNotNull(service);
                service.registerOnMeasurementEventListener(this.listener);
                return;
            }
            default: {
                ScionListener service = this.session.listener;
                JsonParser.checkNotNull(service);
                service.unregisterOnMeasurementEventListener(this.listener);
                return;
            }
        }
    }
}
