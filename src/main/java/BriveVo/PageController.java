package BriveVo;

import android.content.Context;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One page of the main tab pager. The page view is built once by createView and then kept; the
 * pager frame it sits in is the root. Subclasses handle selection, hiding, observers and
 * scrolling for their own page view.
 */
public abstract class PageController {
    /** The pager frame the page view is added to. */
    public final View root;
    /** The page view; null until getOrCreateView has built it. */
    public View pageView;
    /** Shared state of the tab pages; set by the adapter before the page is built. */
    public PageManager pageManager;

    public PageController(View root) {
        this.root = root;
    }

    /** Builds the page view. Called once per controller. */
    public abstract View createView(Context context);

    /** The page view, built on first use. */
    public final View getOrCreateView(Context context) {
        if (pageView == null) {
            pageView = createView(context);
        }
        return pageView;
    }

    /** Called when the pager settles on this page. */
    public void onPageSelected(PageSelectionListener host) {
    }

    /** Called when another page is selected while this one was shown. */
    public void onPageHidden() {
    }

    /** Lets the page follow the background image and refresh events of the screen. */
    public void attachObservers(AdBackgroundHelper backgroundHelper, LifecycleOwner owner) {
    }

    /** Reports the page's scrolling to the tracker; pages without a scroll hook ignore it. */
    public void attachScrollTracker(MainViewModel tracker) {
    }

    /** Height of the page view's layout params: -1 fills the pager, -2 wraps the content. */
    public int getLayoutHeight() {
        return -1;
    }

    /** The view that scrolls the page's content, or null when the page has none. */
    public View getScrollableView() {
        return null;
    }

    /** Scrolls the page's content back to its top. */
    public void scrollToTop() {
        View view = getScrollableView();
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).smoothScrollToPosition(0);
        } else if (view instanceof NestedScrollView) {
            ((NestedScrollView) view).smoothScrollTo(0, 0);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).smoothScrollTo(0, 0);
        } else if (view != null) {
            view.scrollTo(0, 0);
        }
    }
}
