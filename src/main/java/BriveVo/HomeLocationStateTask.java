/*
 * Applies a boolean result to a HomeLocationFragment as a Runnable. Kind 0 stores the result as
 * the ad-active flag and refreshes the ad state. Any other kind refreshes the location guide and
 * reloads the pages unless the flag is TRUE.
 */
package BriveVo;

public final class HomeLocationStateTask implements Runnable {
    public final HomeLocationFragment owner;
    public final Boolean flag;
    public final int kind;

    public HomeLocationStateTask(HomeLocationFragment owner, Boolean flag, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                {
                    boolean wasActive = owner.adsActive;
                    // A null flag counts as false.
                    owner.adsActive = flag != null && flag;
                    owner.applyAdActive();
                    // Rebuild page views only when switching from inactive to active.
                    if (owner.adsActive && !wasActive) {
                        owner.resetPageViews();
                    }
                    return;
                }
            default:
                owner.updateLocationGuide();
                // Both false and null trigger the reload.
                if (!Boolean.TRUE.equals(flag)) {
                    owner.reloadPages();
                }
        }
    }
}
