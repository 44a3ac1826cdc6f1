/*
 * Base server stub for ServiceInterface, attached with a null descriptor through RemoteStub.
 */
package BriveVo;

public abstract class ServiceStub extends RemoteStub implements ServiceInterface {
	public static final int DEFAULT_VALUE;

	static {
		DEFAULT_VALUE = 0;
	}

	protected ServiceStub() {
		super(null);
	}
}
