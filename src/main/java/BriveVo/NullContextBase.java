/*
 * Passes a null string and zero to its binder superclass constructor.
 */
package BriveVo;

public abstract class NullContextBase extends AbstractTransactBinder implements RemoteServiceInterface2 {
    public static final int DEFAULT_FLAGS = 0;

    protected NullContextBase() {
        super((String) null, 0);
    }
}
