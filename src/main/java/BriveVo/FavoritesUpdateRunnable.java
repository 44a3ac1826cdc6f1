/*
 * Deferred job that looks up its owner's fragment only when it runs. It then hands a
 * favorites-update task for that fragment to AppUtil.runSafely under a fixed label.
 */
package BriveVo;

public final class FavoritesUpdateRunnable implements Runnable {
    /**
     * Only picks a switch branch, and all branches do the same work.
     */
    public final int index;
    public final MainThreadCallback owner;

    public FavoritesUpdateRunnable(MainThreadCallback mainThreadCallback, int i) {
        this.index = i;
        this.owner = mainThreadCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        MainThreadCallback mainThreadCallback = this.owner;
        // Every index takes the same path. The host pager runs HomeLocationTask with code 9
        // through AppUtil.runSafely, labelled as the favorites update, so index selects nothing.
        switch (i) {
            case 0:
                // The fragment is read at run time, so the task uses whatever fragment the owner
                // holds then, not at construction.
                HomeLocationFragment homeLocationPagerView = mainThreadCallback.fragment;
                // The label string names the call for runSafely; the task is built fresh on every
                // run.
                AppUtil.runSafely(new HomeLocationTask(homeLocationPagerView, 9), "HomeLocationPagerView.onFavoritesUpdated");
                return;
            case 1:
                HomeLocationFragment homeLocationPagerView2 = mainThreadCallback.fragment;
                AppUtil.runSafely(new HomeLocationTask(homeLocationPagerView2, 9), "HomeLocationPagerView.onFavoritesUpdated");
                return;
            default:
                HomeLocationFragment homeLocationPagerView3 = mainThreadCallback.fragment;
                AppUtil.runSafely(new HomeLocationTask(homeLocationPagerView3, 9), "HomeLocationPagerView.onFavoritesUpdated");
                return;
        }
    }
}
