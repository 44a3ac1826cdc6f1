package BriveVo;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page change callback of the main tab pager. Kind 0: the selected page is handed to the
 * screen's page selection listener (scrim, app bar, tab state, page controller). Kind 4: the home
 * location pager of a HomeLocationFragment (selection and the start of a drag). Kinds 1 and 5:
 * the frame pager of the analysis charts and of the tide charts; a newly shown frame is reported.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final PageSelectionListener listener;

    public final HomeLocationFragment fragment;

    /** Kinds 1 and 5: the chart screen whose frames the pager shows. */
    public final android.app.Activity screen;

    public PageChangeCallback(int kind, PageSelectionListener listener) {
        this.kind = kind;
        this.listener = listener;
        this.fragment = null;
        this.screen = null;
    }

    /** Kind 4: the home location pager of a HomeLocationFragment. */
    public PageChangeCallback(int kind, HomeLocationFragment fragment) {
        this.kind = kind;
        this.listener = null;
        this.fragment = fragment;
        this.screen = null;
    }

    /** Kind 1: an AnalysisAndPredictImageActivity; kind 5: a TidePredictImageActivity. */
    public PageChangeCallback(int kind, android.app.Activity screen) {
        this.kind = kind;
        this.listener = null;
        this.fragment = null;
        this.screen = screen;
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
        if (kind == 1) {
            ((com.drameto.TaiwanWeatherInformation.weatherforecast.AnalysisAndPredictImageActivity) screen).reportFrameChange();
            return;
        }
        if (kind == 5) {
            ((com.drameto.TaiwanWeatherInformation.weatherforecast.TidePredictImageActivity) screen).reportFrameChange();
            return;
        }
        listener.onPageSelected(position);
    }
}
