/*
 * Hosts two earthquake sub-pages, a report list and a live-alert history, in a ViewPager2 that is
 * linked to a TabLayout. initView inflates the layout and builds the pager adapter that supplies
 * both child views. It then attaches the tab mediator and a page callback that sends each
 * selection to onTabChanged, and observes EewCountdown.activeLive to blink a dot on the second
 * tab. The static pendingTabIndex lets other code ask for a tab, and restorePendingTab applies
 * that request once the pager exists. Colour changes are passed on to both sub-pages.
 */
package BriveVo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.lang.ref.WeakReference;

/**
 * 地震頁面，以頁籤切換地震報告與地震速報。
 */
public final class EarthquakeTabView extends BaseEewView implements AdListListener {
    /**
     * Exactly two titles, one for each page index (0 and 1) that onTabChanged and
     * restorePendingTab handle.
     */
    public static final String[] tabTitles = new String[]{"\u5730\u9707\u5831\u544a", "\u5730\u9707\u901f\u5831"};
    public View headerPadding;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * Index of the selected page, seeded from the pager in initView and updated on each page
     * selection.
     */
    public int currentPage;
    /**
     * Weak so that this static field does not keep a detached view and its context reachable; it
     * is set near the end of initView.
     */
    public static WeakReference instanceRef;
    public AdListView earthquakeListView;
    public EewHistoryView eewHistoryView;
    // 等待切換的頁籤索引，-1 表示沒有
    public static int pendingTabIndex = -1;
    public long lastUpdateTime;

    public EarthquakeTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 切換頁籤時重新整理對應頁面。
     */
    public final void onTabChanged(int position) {
        // Index 1 refreshes the live history; any other index, including 0, goes on to the report
        // reload below.
        if (position == 1) {
            // 地震速報頁籤
            if (this.eewHistoryView != null) {
                EewHistoryViewModel controller = this.eewHistoryView.viewModel;
                if (controller != null)
                    controller.refresh();

                EewHistoryViewModel dataSource = this.eewHistoryView.viewModel;
                if (dataSource != null) {
                    Context context = dataSource.context;
                    com.drameto.TaiwanWeatherInformation.weatherapiclient.model.offline.ListLatest registry = EewPrefetch.latest; // what the last prefetch got
                    // 距上次預先載入已超過最短間隔，且目前沒有進行中的載入時才排程
                    if (System.currentTimeMillis() - EewPrefetch.lastPrefetchTime >= EewPrefetch.minInterval.toMillis()
                            && EewPrefetch.prefetching.compareAndSet(false, true)) {
                        // The background task gets the application context rather than the view's
                        // context. compareAndSet above has already set prefetching to true, so
                        // while it stays true, later tab switches schedule nothing.
                        Context applicationContext = context.getApplicationContext();
                        AppExecutors.background.execute(new ContextTask(applicationContext, 10));
                    }
                }

                // startPulse runs only when the live adapter exists, but refreshRows below runs
                // either way.
                if (this.eewHistoryView.liveAdapter != null)
                    this.eewHistoryView.liveAdapter.startPulse();

                this.eewHistoryView.refreshRows(); // the rows' times are bound again while the load runs
            } return;
        }
        // 地震報告頁籤
        if (this.earthquakeListView == null) return;
        // Clearing the rows and showing the status row before reload means the old reports are not
        // shown while the new request runs.
        if (this.earthquakeListView.adapter != null)
            this.earthquakeListView.adapter.setReports(null); // drops the old rows

        if (this.earthquakeListView.adapter != null)
            this.earthquakeListView.adapter.showStatus("\u8f09\u5165\u4e2d..."); // only the status row is left until the load ends

        this.earthquakeListView.reload();
    }

    /**
     * Returns null when no report list view was created, e.g. when the layout has no viewPager.
     */
    public RecyclerView getRecyclerView() {
        AdListView listView = this.earthquakeListView;
        return listView != null ? listView.getRecyclerView() : null;
    }

    @Override
    public final void initView() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundColor(Color.TRANSPARENT);
        // attachToRoot is true, so the inflated children are added under this LinearLayout and the
        // findViewById calls below search them.
        LayoutInflater.from(this.getContext()).inflate(PageIds.page_earthquake_tab, this, true);

        this.headerPadding = (View)this.findViewById(DetailIds.header_padding);
        this.tabLayout = (TabLayout)this.findViewById(DetailIds.tabLayout);
        this.viewPager = (ViewPager2)this.findViewById(DetailIds.viewPager);
        if (this.viewPager != null) {
            // Both page views are read off the adapter right after it is set, so onTabChanged and
            // the colour methods can reach them directly.
            FavoriteLocationPresenter adapter = new FavoriteLocationPresenter(this);
            this.viewPager.setAdapter(adapter);

            this.earthquakeListView = (AdListView)adapter.listView;
            this.eewHistoryView = (EewHistoryView)adapter.historyView;
        }

        // The mediator, the page callback and the live-dot observer are set up only when both the
        // tab layout and the pager were found.
        if (this.tabLayout != null && this.viewPager != null) {
            // 將頁籤與頁面連結
            TabLayoutMediator mediator = new TabLayoutMediator(this.tabLayout, this.viewPager, new TaskDispatcher(25, this));

            mediator.attach();

            // Read before the callback is registered, so currentPage holds the pager's index even
            // if no selection event arrives.
            this.currentPage = this.viewPager.getCurrentItem();
            // The selected sub-page becomes current and is refreshed.
            this.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    currentPage = position;
                    onTabChanged(position);
                }
            });

            Context context = this.getContext();
            // If the context is not a LifecycleOwner, activeLive never drives the dot; if it is,
            // the observer stops with that owner's lifecycle.
            if (context instanceof LifecycleOwner) {
                LifecycleOwner owner = (LifecycleOwner)context;

                // 觀察速報是否進行中，以更新頁籤上的紅點
                EewCountdown.activeLive.observe(owner, new EarthquakeTabCallback(this, 0));
            }
        }

        View mapBtn = this.findViewById(DetailIds.button_earthquake_map);
        if (mapBtn != null) {
            mapBtn.setOnClickListener(new EarthquakeButtonClickListener(this, 0));
        }

        View setsBtn = this.findViewById(DetailIds.button_earthquake_settings);
        if (setsBtn != null) {
            setsBtn.setOnClickListener(new EarthquakeButtonClickListener(this, 1));
        }

        instanceRef = new WeakReference(this);

        // Runs last, so a tab requested before this view was built is applied once the pager is
        // ready.
        this.restorePendingTab();
    }

    /**
     * 顯示或隱藏頁籤上的閃爍紅點。
     */
    public static void setLiveDotVisible(TabLayout.Tab tab, boolean visible) {
        // Each missing piece (tab, custom view or dot) returns early, so a call made before the
        // tabs have custom views does nothing.
        if (tab == null) return;
        View customView = tab.getCustomView();
        if (customView == null) return;
        View dot = customView.findViewById(DetailIds.tab_live_dot);
        if (dot == null) return;
        if (visible) {
            dot.setVisibility(View.VISIBLE);

            // The animation starts only when none is attached, so repeated calls with true keep a
            // single blink running instead of restarting it. Alpha goes from 1.0 to 0.15 in 600 ms
            // and back again, a full blink every 1200 ms, with no end.
            if (dot.getAnimation() == null) {
                Animation anim = new AlphaAnimation(1.0f, 0.15f);
                anim.setDuration(600);
                anim.setRepeatMode(Animation.REVERSE);
                anim.setRepeatCount(Animation.INFINITE);
                dot.startAnimation(anim);
            }
        } else {
            // INVISIBLE rather than GONE keeps the dot's space in the layout.
            dot.clearAnimation();
            dot.setVisibility(View.INVISIBLE);
        }
    }

    private void setLiveAlertActive(boolean active) {
        if (this.tabLayout == null) return;
        // 地震速報頁籤
        TabLayout.Tab liveTab = this.tabLayout.getTabAt(1);
        setLiveDotVisible(liveTab, active);
    }

    @Override
    public final void resetForegroundColor() {
        if (this.earthquakeListView != null)
            this.earthquakeListView.resetForegroundColor();

        if (this.eewHistoryView != null)
            this.eewHistoryView.resetForegroundColor();
    }

    public final void setLiveAlert(final Boolean active) {
        // A null value from the observer counts as false, which hides the dot.
        this.setLiveAlertActive(active != null && active);
    }

    @Override
    public final void applyForegroundColor(int color) {
        Integer.toHexString(color);
        if (this.earthquakeListView != null)
            this.earthquakeListView.applyForegroundColor(color);
        if (this.eewHistoryView != null)
            this.eewHistoryView.applyForegroundColor(color);
    }

    public final void restorePendingTab()
    {
        // Only 0 or 1 is applied, and only when the pager exists. In that case the request is
        // reset to -1 and the page switches without a smooth scroll. With no pager, the request
        // stays pending for a later call.
        int index = pendingTabIndex;
        if (index >= 0)
        {
            if (index < 2)
            {
                if (this.viewPager != null) {
                    pendingTabIndex = -1;
                    this.viewPager.setCurrentItem(index, false);
                    return;
                }
            }
        }

    }
}
