/*
 * Runs one of three measurement-service jobs for an app-info record, chosen by mode. Each path
 * first makes sure the service has started. Mode 0 processes the record, mode 1 resets it after
 * refreshing state, and any other mode clears it.
 */
package BriveVo;

import com.google.android.gms.measurement.internal.zzr;

public final class TaskRunnable7 implements Runnable {

    public final int mode;
    public final zzr event;
    public final ServiceWrapper owner;

    public TaskRunnable7(ServiceWrapper serviceWrapper, zzr appInfo, int mode) {
        this.mode = mode;
        this.event = appInfo;
        this.owner = serviceWrapper;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        zzr appInfo = this.event;
        ServiceWrapper serviceWrapper = this.owner;
        switch (mode) {
            case 0:
                MeasurementService measurementService = serviceWrapper.service;
                measurementService.ensureStarted();
                measurementService.processAppInfo(appInfo);
                break;
            case 1:
                MeasurementService measurementService2 = serviceWrapper.service;
                measurementService2.ensureStarted();
                // Mode 1 calls zzg on the scheduler and refreshes state first. It then requires
                // Illl to be non-empty, so resetAppInfo runs only after that check.
                measurementService2.scheduler().zzg();
                measurementService2.refreshState();
                JsonParser.checkNotEmpty(appInfo.Illl);
                measurementService2.resetAppInfo(appInfo);
                return;
            default:
                MeasurementService measurementService3 = serviceWrapper.service;
                measurementService3.ensureStarted();
                measurementService3.clearAppInfo(appInfo);
                break;
        }
    }
}
