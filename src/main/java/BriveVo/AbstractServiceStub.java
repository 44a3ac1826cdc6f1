/*
 * Base for the service side of AdSdkService, built with a null argument.
 */
package BriveVo;

public abstract class AbstractServiceStub extends RemoteStub implements AdSdkService {
    public static final int DEFAULT_CODE = 0;

    protected AbstractServiceStub() {
        super(null);
    }
}
