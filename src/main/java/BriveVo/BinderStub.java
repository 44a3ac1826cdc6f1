/*
 * Abstract stub base that passes null to RemoteStub and adds the remote service interface.
 */
package BriveVo;

public abstract class BinderStub
        extends RemoteStub implements RemoteServiceInterface3 {

    protected BinderStub() {
        super(null);
    }

    public static final int DEFAULT_FLAGS = 0;
}
