package BriveVo;

/** An MP4 box whose declared size is smaller than its header (or than its type needs). */
public final class AtomSizeFailure implements SniffFailure {
    public final int atomType;
    public final int minimumAtomSize;
    public final long atomSize;

    public AtomSizeFailure(int atomType, int minimumAtomSize, long atomSize) {
        this.atomType = atomType;
        this.minimumAtomSize = minimumAtomSize;
        this.atomSize = atomSize;
    }
}
