package BriveVo;

/**
 * A delayed step of the EEW alert screen. Kind 1, posted one minute after the S wave arrived:
 * the blinking flash, the one effect still running then, is switched off. A screen released in
 * the meantime (no effects left) is left alone.
 */
public final class DelayedEewTask implements Runnable {
    public final EewCoordinator coordinator;
    public final int kind;

    public DelayedEewTask(EewCoordinator coordinator, int kind) {
        this.coordinator = coordinator;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ComponentGroup effects = coordinator.alertComponents;
        if (effects == null) return;
        try {
            effects.setFlashEnabled(false);
        } catch (Exception | Error e) {
            AppUtil.reportSafely("EewCoordinator：到達一分鐘後關閃光燈出錯", e);
        }
    }
}
