package BriveVo;

/**
 * Contract for a signal source: a numeric id and an AdResult produced on request.
 */
public interface SignalSource {
    public int getSourceId();

    public AdResult generateSignals();
}
