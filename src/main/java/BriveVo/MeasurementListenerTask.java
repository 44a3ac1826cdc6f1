package BriveVo;

public final class MeasurementListenerTask extends TimedRunnable {
    public final int mode;
    public final MeasurementEventListener listener;
    public final MeasurementSession session;

    public MeasurementListenerTask(MeasurementSession session, MeasurementEventListener listener, int mode) {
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
                MeasurementService service = this.session.service;
                JsonParser.checkNotNull(service);
                service.registerOnMeasurementEventListener(this.listener);
                return;
            }
            default: {
                MeasurementService service = this.session.service;
                JsonParser.checkNotNull(service);
                service.unregisterOnMeasurementEventListener(this.listener);
                return;
            }
        }
    }
}
