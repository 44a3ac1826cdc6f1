/*
 * One page controller class that switches on kind to serve several tabs. createView builds the
 * tab's view and resets its state flags, and attachObservers subscribes that view to the shared
 * background LiveData. The other lifecycle hooks cast pageView to the type createView produced for
 * the same kind: getScrollableView, scrollToTop, onPageHidden and onPageSelected. Kinds without a
 * case fall back to PageController's behaviour.
 */
package BriveVo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.drameto.TaiwanWeatherInformation.common.model.forecast.city.ForecastCity36HourData;
import com.drameto.TaiwanWeatherInformation.common.model.remoteconfig.backgroundimage.BackgroundImageData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

// kind:
// 0 = CAP messages
// 1 = city forecast
// 2 = earthquake tab
// 3 = news list
// 4 = test string list
// any other = video page
public final class TabPageController extends PageController {
    /**
     * Fixed at construction; every override switches on it, and each cast assumes it matches the
     * view type createView built.
     */
    public final int kind;

    public TabPageController(View view, int kind) {
        super(view);
        this.kind = kind;
    }

    private final void reset() {
    }

    @Override
    public final View createView(Context context) {
        switch (kind) {
            case 0:
                return new CapMessagesView(context, null);
            case 1:
                CityForecastView cav = new CityForecastView(context, null);
                // Starts the city view with no load requested, not initialized, no observer flag
                // set and no time slice chosen (-1).
                cav.loadRequested = false;
                cav.initialized = false;
                cav.pendingRefresh = false;
                cav.selectedTimeSlice = -1;
                return cav;
            case 2:
                EarthquakeTabView etv = new EarthquakeTabView(context, null);
                // -1 means no earthquake sub-page is selected yet, and 0 means no update time is
                // recorded.
                etv.currentPage = -1;
                etv.lastUpdateTime = 0L;
                return etv;
            case 3:
                return new NewsListView(context);
            case 4:
                TestPageView testContainer = new TestPageView(context);
                testContainer.setOrientation(LinearLayout.VERTICAL);
                testContainer.setBackgroundColor(0xFFE0E0E0);

                // Inflate the test layout
                LayoutInflater.from(context)
                    .inflate(SduiLayoutIds.page_test, testContainer, true);

                // Setup the RecyclerView
                testContainer.recyclerView = (RecyclerView) testContainer.findViewById(ViewIds.recycler_view);
                // The layout manager and adapter are set only if the inflated layout contains the
                // recycler view; otherwise the container is returned empty.
                if (testContainer.recyclerView != null) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(testContainer.getContext());
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    testContainer.recyclerView.setLayoutManager(layoutManager);
                }

                // Create 10 test strings
                ArrayList<String> testStrings = new ArrayList<>();
                for (int i = 1; i <= 10; i++) {
                    testStrings.add("測試項目 " + i + " - 這是第 " + i + " 個測試項目");
                }
                testStrings.size();

                // Create adapter and set it
                HomeLocationPagerAdapter adapter = new HomeLocationPagerAdapter();
                // Ten fixed strings serve as the adapter's data.
                adapter.data = testStrings;
                testStrings.size();
                RecyclerView recyclerView = testContainer.recyclerView;
                if (recyclerView != null) {
                    recyclerView.setAdapter(adapter);
                }

                return testContainer;
            default:
                VideoPageView vpv = new VideoPageView(context);
                return vpv;
        }
    }

    @Override
    public int getLayoutHeight() {
        switch (kind) {
            case 1: return -2; // WRAP_CONTENT
            default: return super.getLayoutHeight();
        }
    }

    @Override
    public View getScrollableView() {
        switch (kind) {
            // Kinds 0 to 3 and 5 return their view's own scroller, or null before the view exists;
            // kind 4 and other unlisted kinds use the base implementation.
            case 0: return pageView != null ? ((CapMessagesView) pageView).getRecyclerView() : null;
            case 1: return pageView != null ? ((CityForecastView) pageView).getScrollableView() : null;
            case 2: return pageView != null ? ((EarthquakeTabView) pageView).getRecyclerView() : null;
            case 3: return pageView != null ? ((NewsListView) pageView).getRecyclerView() : null;
            case 5: return pageView != null ? ((VideoPageView) pageView).getRecyclerView() : null;
            default: return super.getScrollableView();
        }
    }

    @Override
    public void scrollToTop() {
        switch (kind) {
            // The city forecast page ignores scroll-to-top requests; every other kind uses the
            // base behaviour.
            case 1:
                break;
            default:
                super.scrollToTop();
                break;
        }
    }

    @Override
    public void attachObservers(AdBackgroundHelper mainBackgroundHelper, LifecycleOwner task) {
        switch (kind) {
            case 1: {
                CityForecastView cav = (CityForecastView) pageView;
                MutableLiveData backgroundValue = mainBackgroundHelper.backgroundData;
                Thread.currentThread().getName();
                // Observe the background image only once per view
                if (!cav.pendingRefresh) {
                    Objects.toString((BackgroundImageData) backgroundValue.getValue());
                    backgroundValue.observe(task, new IndexedObserver(3, cav));
                    cav.pendingRefresh = true;
                }
                break;
            }
            case 2: {
                EarthquakeTabView etv = (EarthquakeTabView) pageView;
                MutableLiveData backgroundValue = mainBackgroundHelper.backgroundData;
                // The tab-level callback is registered on every call. The list section and EEW
                // history panel are each registered once, guarded by their own observerAttached
                // flags.
                backgroundValue.observe(task, new EarthquakeTabCallback(etv, 1));
                AdListView section = etv.earthquakeListView;
                if (section != null && !section.observerAttached) {
                    backgroundValue.observe(task, new IndexedObserver(3, section));
                    section.observerAttached = true;
                }
                EewHistoryView panel = etv.eewHistoryView;
                if (panel != null && !panel.observerAttached) {
                    backgroundValue.observe(task, new IndexedObserver(3, panel));
                    panel.observerAttached = true;
                }
                break;
            }
            case 3: {
                NewsListView nlv = (NewsListView) pageView;
                MutableLiveData backgroundValue = mainBackgroundHelper.backgroundData;
                ListPageState state = nlv.listState;
                RecyclerView recyclerView = nlv.recyclerView;
                // For list pages, the list state's flag allows only one RecyclerScrollObserver per
                // view. That observer receives both the page view and its recycler.
                if (!state.observerAttached) {
                    backgroundValue.observe(task, new RecyclerScrollObserver(nlv, recyclerView));
                    state.observerAttached = true;
                }
                break;
            }
            case 5: {
                VideoPageView vpv = (VideoPageView) pageView;
                MutableLiveData backgroundValue = mainBackgroundHelper.backgroundData;
                ListPageState state = vpv.listState;
                RecyclerView recyclerView = vpv.recyclerView;
                if (!state.observerAttached) {
                    backgroundValue.observe(task, new RecyclerScrollObserver(vpv, recyclerView));
                    state.observerAttached = true;
                }
                break;
            }
            default:
        }
    }

    @Override
    public void onPageHidden() {
        switch (kind) {
            case 0:
                if (pageView != null) {
                    ((CapMessagesView) pageView).onPageHidden();
                }
                break;
            case 1:
                if (pageView != null) {
                    LinkedHashMap registry = PageManager.registry;
                    ((CityForecastView) pageView).resetForegroundColor();
                } else {
                    LinkedHashMap registry = PageManager.registry;
                }
                break;
            case 2:
                if (pageView != null) {
                    EarthquakeTabView etv = (EarthquakeTabView) pageView;
                    // Restores any pending earthquake tab, then re-notifies the current pager
                    // item, or 0 when there is no pager.
                    etv.restorePendingTab();
                    ViewPager2 viewPager = etv.viewPager;
                    int currentItem = viewPager != null ? viewPager.getCurrentItem() : 0;
                    etv.onTabChanged(currentItem);
                }
                break;
            case 3:
                if (pageView != null) {
                    ((NewsListView) pageView).onPageHidden();
                }
                break;
            case 5:
                if (pageView != null) {
                    ((VideoPageView) pageView).onPageHidden();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageSelected(PageSelectionListener homePresenter) {
        switch (kind) {
            case 1:
                if (pageView != null) {
                    CityForecastView cavF = (CityForecastView) pageView;
                    CityForecastViewModel currentCF = cavF.viewModel;
                    // Binds only when a view model exists and no forecast is bound yet. The
                    // repository's last load result is read, and a non-null payload is stored in
                    // forecastData and bound, so later selections skip this. If there is no result
                    // or no data, nothing is bound.
                    if (currentCF != null && cavF.forecastData == null) {
                        ForecastResult forecastLoadState = (ForecastResult) ((BooleanHolder) currentCF.repository.extra).getValue();
                        if (forecastLoadState != null) {
                            Object data = forecastLoadState.data;
                            if (data != null) {
                                cavF.bindForecastData(cavF.forecastData = (ForecastCity36HourData) data);
                                return;
                            }
                        }
                        Objects.toString(forecastLoadState);
                        Objects.toString(forecastLoadState != null ? (Serializable) forecastLoadState.data : "N/A");
                    }
                } else {
                    LinkedHashMap registry = PageManager.registry;
                }
                break;
            default:
        }
    }
}
