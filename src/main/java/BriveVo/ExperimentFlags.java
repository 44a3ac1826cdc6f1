package BriveVo;

public abstract class ExperimentFlags {
    /**
     * Boolean entry whose default is false.
     */
    public static final PrefEntry FLAG =
            PrefEntry.ofBoolean("45786131", false);

    /** The last signal snapshot reported; this build sends reports nowhere, it keeps the last one. */
    public SignalSnapshot lastReport;

    /** Logs one ad load's signals (the builder's snapshot, null when it was already built). */
    public synchronized void logEvent(SignalSnapshot snapshot) {
        this.lastReport = snapshot;
    }
}
