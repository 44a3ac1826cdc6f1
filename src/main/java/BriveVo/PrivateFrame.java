package BriveVo;

/** A PRIV frame: data private to the owner it names. */
public final class PrivateFrame extends Id3Frame {
    public final String owner;
    public final byte[] privateData;

    public PrivateFrame(String owner, byte[] privateData) {
        super("PRIV");
        this.owner = owner;
        this.privateData = privateData;
    }

    @Override
    public String toString() {
        return id + ": owner=" + owner;
    }
}
