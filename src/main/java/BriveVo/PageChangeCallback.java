package BriveVo;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page change callback of the main tab pager. Kind 0: the selected page is handed to the
 * screen's page selection listener (scrim, app bar, tab state, page controller).
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final PageSelectionListener listener;

    public PageChangeCallback(int kind, PageSelectionListener listener) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void onPageSelected(int position) {
        listener.onPageSelected(position);
    }
}
