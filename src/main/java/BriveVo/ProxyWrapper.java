package BriveVo;

/**
 * Adds nothing to ProxyBase beyond passing the message on.
 */
public final class ProxyWrapper extends ProxyBase {

    public ProxyWrapper(final FullMessageBase message) {
        super(message);
    }
}
