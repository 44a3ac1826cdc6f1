/*
 * Abstract RemoteBinderProxy whose constructor passes null, null and 0 upward.
 */
package BriveVo;

public abstract class SlotHolderBase extends RemoteBinderProxy {
    protected SlotHolderBase() {
        super(null, null, 0);
    }
}
