package BriveVo;

/**
 * Adds nothing to MessageWrapper; it only gives the wrapped message its own type.
 */
public final class AdapterWrapper extends MessageWrapper {
    public AdapterWrapper(FullMessageBase captureAd) {
        super(captureAd);
    }
}
