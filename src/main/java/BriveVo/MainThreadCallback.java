/*
 * Forwards session events to a fragment by posting a FavoritesUpdateRunnable that carries this
 * callback and a code: 0 for a message, 2 for start and 1 for stop. A message is first stored on
 * the fragment, with its pending flag set, before its runnable is posted.
 */
package BriveVo;

public final class MainThreadCallback implements SessionListener {
    public final HomeLocationFragment fragment;

    public MainThreadCallback(HomeLocationFragment homeLocationFragment) {
        this.fragment = homeLocationFragment;
    }

    @Override
    public final void onMessage(String str) {
        HomeLocationFragment homeLocationFragment = this.fragment;
        // Both fields are written before the post, so they are already in place by the time the
        // posted runnable runs.
        homeLocationFragment.pendingMessage = str;
        homeLocationFragment.hasPendingMessage = true;
        homeLocationFragment.post(new FavoritesUpdateRunnable(this, 0));
    }

    @Override
    public final void onStart() {
        FavoritesUpdateRunnable runnable = new FavoritesUpdateRunnable(this, 2);
        this.fragment.post(runnable);
    }

    @Override
    public final void onStop() {
        FavoritesUpdateRunnable runnable = new FavoritesUpdateRunnable(this, 1);
        this.fragment.post(runnable);
    }
}
