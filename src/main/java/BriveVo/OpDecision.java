package BriveVo;

/** The list sync's decision on latest.json's op: the op id to store and whether state was reset. */
public final class OpDecision {
    public final String status;
    public final boolean reset;

    public OpDecision(String status, boolean reset) {
        this.status = status;
        this.reset = reset;
    }
}
