package BriveVo;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drameto.TaiwanWeatherInformation.MainActivity;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.menu.MenuTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * ViewPager2 adapter of the manifest's top tabs. Each visible tab gets one page controller: the
 * "home" tab the home page, SDUI tabs a MenuPageView page, the other native tabs a
 * TabPageController of their kind (cap 0, forecast 1, earthquake 2, news 3, test 4, any other the
 * video page). Every page has its own view type and each page view is built once, so a tab
 * keeps its state while the user pages through the tabs.
 */
public final class TabPageAdapter extends RecyclerView.Adapter<PagerViewHolder> {
    public MainActivity activity;
    public MainViewModel mainViewModel;
    public AdBackgroundHelper backgroundImageController;
    /** The data manager wired by the startup task once the app bar exists. */
    public Object dataManager;
    /** The visible tabs, in manifest order. */
    public final ArrayList<MenuTab> tabs = new ArrayList<>();
    /** One controller per tab, same order as tabs. */
    public final ArrayList<PageController> pages = new ArrayList<>();
    public final PageManager pageManager;
    /** The selected position; -1 before the first selection. */
    public int selectedPosition = -1;
    /** View type of the first page; each build of the pages takes new view types. */
    public int firstViewType;

    public TabPageAdapter(MainActivity activity) {
        this.activity = activity;
        this.pageManager = new PageManager(activity);
    }

    /** Keeps the visible tabs, sorted by their order (tabs without one go last). */
    public final void setTabs(List<MenuTab> menuTabs) {
        tabs.clear();
        if (menuTabs != null) {
            for (MenuTab tab : menuTabs) {
                if (tab != null && tab.key != null && tab.isVisible()) {
                    tabs.add(tab);
                }
            }
        }
        // A stable sort: tabs with the same order keep their manifest order.
        Collections.sort(tabs, new Comparator<MenuTab>() {
            @Override
            public int compare(MenuTab a, MenuTab b) {
                return Integer.compare(a.orderOrMax(), b.orderOrMax());
            }
        });
    }

    /** Builds one page controller per tab, each with its own pager frame. */
    public final void buildPages() {
        release();
        firstViewType += pages.size();
        pages.clear();
        for (MenuTab tab : tabs) {
            FrameLayout frame = new FrameLayout(activity);
            frame.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            PageController page;
            if (tab.isSdui()) {
                page = new MenuPageController(frame, tab.key);
            } else if ("home".equals(tab.key)) {
                page = new HomePageController(frame);
            } else {
                page = new TabPageController(frame, kindOf(tab.key));
            }
            page.pageManager = pageManager;
            pages.add(page);
            PageManager.registry.put(tab.key, page);
        }
        notifyDataSetChanged();
    }

    /** The TabPageController kind of a native tab key; unknown keys get the video page. */
    public static int kindOf(String key) {
        switch (key) {
            case "cap":
                return 0;
            case "forecast":
                return 1;
            case "earthquake":
                return 2;
            case "news":
                return 3;
            case "test":
                return 4;
            default:
                return 5;
        }
    }

    /**
     * Builds every page view now, so the pages load their data before they are first shown, and
     * lets them follow the background image and the home scrolling.
     */
    public final void preloadPages() {
        for (PageController page : pages) {
            View view = page.getOrCreateView(activity);
            addToFrame(page, view);
            if (backgroundImageController != null) {
                page.attachObservers(backgroundImageController, activity);
            }
            page.attachScrollTracker(mainViewModel);
        }
    }

    public static void addToFrame(PageController page, View view) {
        FrameLayout frame = (FrameLayout) page.root;
        if (view.getParent() == frame) {
            return;
        }
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        frame.addView(view, new FrameLayout.LayoutParams(-1, page.getLayoutHeight()));
    }

    @Override
    public final int getItemCount() {
        return pages.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // One view type per page: the pager never hands a page's frame to another tab, nor the
        // frame of a page built before to the page that replaced it.
        return firstViewType + position;
    }

    @NonNull
    @Override
    public final PagerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        PageController page = pages.get(viewType - firstViewType);
        addToFrame(page, page.getOrCreateView(parent.getContext()));
        View frame = page.root;
        if (frame.getParent() instanceof ViewGroup) {
            ((ViewGroup) frame.getParent()).removeView(frame);
        }
        frame.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        return new PagerViewHolder(frame);
    }

    @Override
    public final void onBindViewHolder(@NonNull PagerViewHolder holder, int position) {
        // Nothing to bind: each page is complete once built.
    }

    /** The page at position, or null outside the tab list. */
    public final PageController getPageAt(int position) {
        return position >= 0 && position < pages.size() ? pages.get(position) : null;
    }

    /** The screen name reported for the page at position: its tab key. */
    public final String getScreenName(int position) {
        return position >= 0 && position < tabs.size() ? tabs.get(position).key : null;
    }

    /** Position of the tab with this key, or -1. */
    public final int indexOfKey(String key) {
        if (key == null) {
            return -1;
        }
        for (int i = 0; i < tabs.size(); i++) {
            if (key.equals(tabs.get(i).key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Moves the selection to position: the page shown before is told it is hidden, the new one
     * that it is selected. Selecting the selected page again only tells it once more.
     */
    public final void selectPosition(int position) {
        PageController page = getPageAt(position);
        if (page == null) {
            return;
        }
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous != position) {
            PageController hidden = getPageAt(previous);
            if (hidden != null) {
                hidden.onPageHidden();
            }
        }
        page.onPageSelected(activity != null ? activity.homeTabController : null);
        // The county forecast page loads its forecast, or reloads it once stale, when it is shown.
        if (page.pageView instanceof CityForecastView) {
            ((CityForecastView) page.pageView).refreshData();
        }
    }

    /** Tells the shown page it is hidden and drops the pages from the registry. */
    public final void release() {
        PageController shown = getPageAt(selectedPosition);
        if (shown != null) {
            shown.onPageHidden();
        }
        selectedPosition = -1;
        for (PageController page : pages) {
            PageManager.registry.values().remove(page);
        }
    }

    /** Page of an SDUI tab: the MenuPageView of the manifest page with the tab's key. */
    public static final class MenuPageController extends PageController {
        public final String pageKey;

        public MenuPageController(View root, String pageKey) {
            super(root);
            this.pageKey = pageKey;
        }

        @Override
        public final View createView(android.content.Context context) {
            MenuPageView view = new MenuPageView(context);
            view.setPageKey(pageKey);
            return view;
        }

        @Override
        public final View getScrollableView() {
            return pageView != null ? ((MenuPageView) pageView).getRecyclerView() : null;
        }
    }
}
