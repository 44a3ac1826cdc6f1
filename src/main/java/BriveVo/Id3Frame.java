package BriveVo;

/**
 * One decoded frame of an ID3 tag (FeatureFlags.decodeFrame): the frame id, e.g. "TIT2", and the
 * fields of its kind in the subclasses.
 */
public abstract class Id3Frame {
    public final String id;

    public Id3Frame(String id) {
        this.id = id;
    }

    @Override
    public String toString() {
        return id;
    }
}
