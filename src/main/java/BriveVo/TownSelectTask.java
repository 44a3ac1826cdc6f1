/*
 * Moves a HomeLocationFragment's pager to a named town. Mode 0 posts a mode-1 copy to the
 * secondary executor under the label HomeLocationPagerView.goToTown. Any other mode does the move
 * directly: it picks the page, then refreshes.
 */
package BriveVo;

import java.util.ArrayList;

public final class TownSelectTask
        implements Runnable
{
    public final int mode;

    public final HomeLocationFragment controller;
    public final String townName;

    public TownSelectTask(HomeLocationFragment controller, String townName, int mode)
    {
        this.mode = mode;
        this.controller = controller;
        this.townName = townName;
    }


    @Override
    public final void run()
    {
        switch (mode)
        {
                case 0:
                    // Re-dispatch as mode 1 to perform the actual page selection
                    AppUtil.runOnSecondaryExecutor(new TownSelectTask(this.controller, this.townName, 1), "HomeLocationPagerView.goToTown");
                    return;
                // Every nonzero mode comes here, not just 1.
                default:
                    HomeLocationFragment c = this.controller;
                    // If there is no pager, or the town list is null or empty, it returns without
                    // moving or refreshing.
                    if (c.pager != null)
                    {
                        ArrayList towns = c.locations;
                        if (towns != null && !towns.isEmpty())
                        {
                            int index = c.indexOfTown(this.townName);
                            c.pager.getCurrentItem();

                            // It only calls setCurrentItem when the page differs, so choosing the
                            // town already shown skips the scroll but still refreshes.
                            if (c.pager.getCurrentItem() != index)
                                c.pager.setCurrentItem(index, c.smoothScroll);

                            // Set to true after the move, so this move uses the old flag and later
                            // moves animate.
                            c.smoothScroll = true;
                            c.refreshContent();
                        }
                    }
                    return;
            }
    }
}
