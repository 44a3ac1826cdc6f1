package BriveVo;

/**
 * Holds the sequence number stored with a row, so a sync can tell whether incoming data is newer.
 */
public final class SequenceHolder {
    public final long sequence;

    public SequenceHolder(long sequence) {
        this.sequence = sequence;
    }
}
