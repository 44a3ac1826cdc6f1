/*
 * Base for service tasks that must be initialized exactly once before use, with the service
 * counting tasks created and tasks initialized.
 */
package BriveVo;

public abstract class InitializableTask extends ServiceTask {
    public boolean initialized;

    public InitializableTask(MeasurementService service) {
        super(service);
        // Each construction raises createdCount; initialize raises initCount, so the gap between
        // the two counts the tasks not yet initialized.
        this.service.createdCount++;
    }

    public final void checkInitialized() {
        if (this.initialized) {
            return;
        }
        MultiTypeHandler.failIllegalState("Not initialized");
    }

    public final void initialize() {
        boolean z = !this.initialized;
        if (z) {
            onInitialize();
            this.service.initCount++;
            // The flag and the count change only after onInitialize returns, so a hook that throws
            // leaves the task uninitialized and initialize may be called again.
            this.initialized = true;
            return;
        }
        MultiTypeHandler.failIllegalState("Can't initialize twice");
    }

    public abstract void onInitialize();
}
