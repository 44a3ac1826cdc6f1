/*
 * Wraps a Throwable with a handled flag kept as an int in a volatile field. The field's memory
 * offset is looked up once, at class load, for Unsafe field access.
 */
package BriveVo;

public class ExceptionHolder {
    private volatile int _handled$volatile;
    public final Throwable cause;

    // offset of _handled$volatile, looked up by name
    public static final long handledOffset;

    static {
        try {
            handledOffset = UnsafeAccess.UNSAFE.objectFieldOffset(
                    ExceptionHolder.class.getDeclaredField("_handled$volatile"));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * The generic cast lets any Throwable, checked ones included, escape the static initializer
     * without being declared.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable obj) throws T {
        throw (T) obj;
    }

    public ExceptionHolder(Throwable th, boolean z) {
        this.cause = th;
        // The flag is 1 when constructed as handled and 0 otherwise.
        this._handled$volatile = z ? 1 : 0;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName() + '[' + this.cause + ']';
    }
}
