package BriveVo;

/**
 * Base of the forwarding collections (ForwardingSortedSet): every call goes to the object that
 * {@link #delegate()} returns, and the text form is that object's.
 */
public abstract class ForwardingBase {
    /** The object every call is forwarded to. */
    public abstract Object delegate();

    @Override
    public String toString() {
        return delegate().toString();
    }
}
