package BriveVo;

/**
 * Hears the EEW sheet's real state changes (SheetController.stateListener) and passes them to
 * its host.
 */
public final class SheetStateListener {
    public final SheetStateHost host;

    public SheetStateListener(SheetStateHost host) {
        this.host = host;
    }
}
