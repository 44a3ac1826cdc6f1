/*
 * Abstract base whose constructor passes null to the RemoteStub constructor.
 */
package BriveVo;

public abstract class AbstractNode extends RemoteStub implements RemoteServiceInterface
{
    public static final int DEFAULT_KIND = 0;

    protected AbstractNode()
    {
        super(null);

    }
}
