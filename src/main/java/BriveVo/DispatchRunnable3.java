/*
 * Runs one event through the MeasurementService held by a ServiceWrapper, choosing the path by
 * opCode. Opcode 0 takes a checked path: it prepares the service, checks the worker thread,
 * verifies readiness and validates the event's Illl field, then processes and finishes the event.
 * Any other opCode only prepares the service and processes the event.
 */
package BriveVo;

import com.google.android.gms.measurement.internal.zzr;

public final class DispatchRunnable3 implements Runnable {
    public final int opCode;
    public final zzr event;
    public final ServiceWrapper target;

    public DispatchRunnable3(ServiceWrapper serviceWrapper, zzr zzrVar, int i) {
        this.opCode = i;
        this.event = zzrVar;
        this.target = serviceWrapper;
    }

    @Override
    public void run() {
        switch (this.opCode) {
            case 0:
                {
                    ServiceWrapper serviceWrapper = this.target;
                    MeasurementService service = serviceWrapper.service;
                    // Each step runs only if the previous one returned normally, so an exception
                    // from checkThread, verifyReady or validate stops the event before
                    // processEvent.
                    service.prepare();
                    service.getWorker().checkThread();
                    service.verifyReady();
                    Validation.validate(this.event.Illl);
                    service.processEvent(this.event);
                    service.finishEvent(this.event);
                    return;
                }
            default:
                {
                    // Non-zero opcodes skip the thread, readiness and validation checks and never
                    // call finishEvent.
                    ServiceWrapper serviceWrapper = this.target;
                    serviceWrapper.service.prepare();
                    MeasurementService service = serviceWrapper.service;
                    service.processEvent(this.event);
                    return;
                }
        }
    }
}
