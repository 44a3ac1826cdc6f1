package BriveVo;

/**
 * Tells one home pager that the main location changed: its pages rebind their titles (the main
 * check mark) on the main thread. Two listeners of the same pager are equal, so one pager is
 * registered once.
 */
public final class MainLocationListener implements Runnable {
    public final HomeLocationFragment fragment;

    public MainLocationListener(HomeLocationFragment fragment) {
        this.fragment = fragment;
    }

    public final void onMainLocationChanged(String townId) {
        fragment.post(this);
    }

    @Override
    public final void run() {
        fragment.refreshTitles();
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof MainLocationListener && ((MainLocationListener) other).fragment == fragment;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(fragment);
    }
}
