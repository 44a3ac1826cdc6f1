package BriveVo;

/**
 * Adds nothing to MessageWrapper and hands the message straight to it.
 */
public final class ByteStringLeaf extends MessageWrapper {
    public ByteStringLeaf(FullMessageBase fullMessageBase) {
        super(fullMessageBase);
    }
}
