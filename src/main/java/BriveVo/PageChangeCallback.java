package BriveVo;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page change callback of the main tab pager. Kind 0: the selected page is handed to the
 * screen's page selection listener (scrim, app bar, tab state, page controller). Kind 3: the
 * earthquake tab's pager; the selected sub-page becomes current and is refreshed.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final PageSelectionListener listener;
    public final EarthquakeTabView earthquakeTab;

    public PageChangeCallback(int kind, PageSelectionListener listener) {
        this.kind = kind;
        this.listener = listener;
        this.earthquakeTab = null;
    }

    public PageChangeCallback(int kind, EarthquakeTabView earthquakeTab) {
        this.kind = kind;
        this.listener = null;
        this.earthquakeTab = earthquakeTab;
    }

    @Override
    public final void onPageSelected(int position) {
        if (kind == 3) {
            earthquakeTab.currentPage = position;
            earthquakeTab.onTabChanged(position);
            return;
        }
        listener.onPageSelected(position);
    }
}
