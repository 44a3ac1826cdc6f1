package BriveVo;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page change callback of the main tab pager. Kind 0: the selected page is handed to the
 * screen's page selection listener (scrim, app bar, tab state, page controller). Kind 4: the home
 * location pager of a HomeLocationFragment (selection and the start of a drag).
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final PageSelectionListener listener;

    public final HomeLocationFragment fragment;

    public PageChangeCallback(int kind, PageSelectionListener listener) {
        this.kind = kind;
        this.listener = listener;
        this.fragment = null;
    }

    /** Kind 4: the home location pager of a HomeLocationFragment. */
    public PageChangeCallback(int kind, HomeLocationFragment fragment) {
        this.kind = kind;
        this.listener = null;
        this.fragment = fragment;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
        // A drag on the home pager aligns the neighbours first, so the incoming page slides in at
        // the same scroll position.
        if (kind == 4 && state == ViewPager2.SCROLL_STATE_DRAGGING) fragment.syncScrollBeforeSwitch();
    }

    @Override
    public final void onPageSelected(int position) {
        if (kind == 4) {
            fragment.handlePageSelected(position);
            return;
        }
        listener.onPageSelected(position);
    }
}
