/*
 * Action holding a Fragment. perform only calls getClass on it, which throws if the fragment is
 * null.
 */
package BriveVo;

public final class OwnerCleanup implements Action {

    public final androidx.fragment.app.Fragment manager;

    public OwnerCleanup(androidx.fragment.app.Fragment manager) {
        this.manager = manager;
    }

    @Override
    public final void perform() {
        manager.getClass();
    }
}
