/*
 * Shows weather news in a swipe-to-refresh list and opens a tapped item's link in WebActivity.
 * Loading waits for the view's first global layout: loadData, called from onResume, only sets a
 * pending flag before then, and the layout callback replays it. loadData and pull-to-refresh both
 * post one shared runnable to the main looper; it asks WeatherApiClient for news, and its
 * callbacks stop the spinner and refill the adapter. Scrolling posts Show/Hide events on EventBus,
 * which the fragment listens to between onStart and onStop and feeds back into its scroll
 * listener.
 */
package com.drameto.weathernews;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.drameto.common.Config;
import com.drameto.common.app.BaseFragment;
import com.drameto.TaiwanWeatherInformation.common.core.base.activity.WebActivity;
import com.drameto.common.eventbus.EventScreenScrollAction;
import com.drameto.common.view.DividerItemDecoration;
import com.drameto.common.view.OnGlobalLayoutListener;
import com.drameto.knylibrary.Analytics.GA;
import com.drameto.knylibrary.view.HidingScrollListener;
import com.drameto.weatherapiclient.CacheTime;
import com.drameto.weatherapiclient.Listener.LoadWeatherNewsListListener;
import com.drameto.weatherapiclient.WeatherApiClient;
import com.drameto.weatherapiclient.model.ItemType.NewsItemType;
import com.drameto.TaiwanWeatherInformation.R;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news.NewsItem;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新聞
 */

public class WeatherNewsListFragment extends BaseFragment {
    private final static String TAG = WeatherNewsListFragment.class.getSimpleName();
    private SwipeRefreshLayout refreshLayout;
    private WeatherNewsListAdapter adapter;
    /**
     * Set only by onData and read by the click handler; onFailed leaves the previous list in
     * place.
     */
    private List<NewsItem> newsItems;
    private HidingScrollListener scrollListener;
    /**
     * Assigned in onCreateView before initScreen builds the adapter and layout manager with it.
     */
    private Context context3;

    // waiting view初始化之後才開始
    private boolean loaded = false;
    /**
     * Set when loadData runs before layout and cleared on each real load, so at most one deferred
     * load is replayed.
     */
    private boolean loadPending = false;
    /**
     * A single instance, shared by loadData and pull-to-refresh, that builds a new
     * WeatherApiClient with the news cache expiry on every run.
     */
    private final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            new WeatherApiClient(context3, Config.API_HOST, "Sample Weather Android release_sdk_platform_21", "2019122914", CacheTime.EXPIRE_NEWS, false).loadWeatherNews(new LoadWeatherNewsListListener() {
                @Override
                public void onData(List<NewsItem> data) {
                    // Stored so taps can look items up; setList does not notify, hence the
                    // explicit notifyDataSetChanged.
                    newsItems = data;
                    refreshLayout.setRefreshing(false);
                    adapter.setList(data);
                    adapter.notifyDataSetChanged();
                }

                @Override
                public void onFailed() {
                    refreshLayout.setRefreshing(false);
                    // Null takes setList's empty branch, which shows the "沒有資料" status row.
                    adapter.setList(null);
                    adapter.notifyDataSetChanged();
                }
            });
        }
    };

    public WeatherNewsListFragment() {
        // Required empty public constructor
    }

    public static WeatherNewsListFragment newInstance() {
        WeatherNewsListFragment fragment = new WeatherNewsListFragment();
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register here and unregister in onStop, so events arrive only while the fragment is
        // started and each registration is paired with one removal.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume; before the first layout this only marks the load as pending.
        loadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        context3 = getContext();
        View view = inflater.inflate(R.layout.fragment_weather_news_list, null);

        initScreen(view);
        // The layout callback sets loaded and, if loadData was already requested, performs that
        // load now.
        monitorOnGlobalLayout(view, new OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                loaded = true;
                if (loadPending) {
                    loadData();
                }
            }
        });

        return view;
    }

    /**
     * Builds the adapter, click handling, list, scroll listener and refresh control on the given
     * view, then returns that view.
     */
    public View initScreen(final View view) {
        adapter = new WeatherNewsListAdapter(context3);
        adapter.setOnItemClickListener(new WeatherNewsListAdapter.onItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                if (newsItems == null) {
                    return;
                }
                // The position already excludes the header, so it is checked against the list from
                // onData. Tapping adapter row 3 gives position 2, the third item, the same one
                // setList placed at row 3.
                if (position < 0 || position >= newsItems.size()) {
                    return;
                }

                NewsItem newsItem = newsItems.get(position);
                if (newsItem == null) {
                    return;
                }
                // Only links starting with "http" (which covers https) are opened.
                if (newsItem.getLink() == null || !(newsItem.getLink().startsWith("http"))) {
                    return;
                }
                GA.trackScreenName("新聞/ShowContent");
                GA.trackEvent("News", "click", newsItem.getTitle(), 0);
                String title = newsItem.getTitle();
                String uri = newsItem.getLink().trim();

                // WebActivity receives the title, the trimmed URL and an open-in-browser menu
                // flag.
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putString("title", title);
                bundle.putString("url", uri);
                bundle.putBoolean("showMenu_OpenBrowser", true);
                intent.putExtras(bundle);
                intent.setClass(view.getContext(), WebActivity.class);
                startActivity(intent);
            }
        });

        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context3, RecyclerView.VERTICAL, false));
            recyclerView.setItemAnimator(new DefaultItemAnimator());
        }
        recyclerView.addItemDecoration(new DividerItemDecoration(context3));
        recyclerView.setAdapter(adapter);

        // Scroll hide/show action bar
        scrollListener = new HidingScrollListener() {
            @Override
            public void onHide() {
                EventBus.getDefault().post(new EventScreenScrollAction(EventScreenScrollAction.Action.Hide));
            }

            @Override
            public void onShow() {
                EventBus.getDefault().post(new EventScreenScrollAction(EventScreenScrollAction.Action.Show));
            }
        };
        // Scroll hide/show reaches the UI only through the EventBus posts above, which
        // onMessageEvent receives.
        recyclerView.setOnScrollListener(scrollListener);
        // Swipe to refresh
        refreshLayout = view.findViewById(R.id.swipeRefreshLayout);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        // The spinner is not scaled and moves from 500 to 700 pixels from the top.
        refreshLayout.setProgressViewOffset(false, 500, 700);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Position 1 is STATUS only when no news is shown, so the loading text replaces a
                // status row, while a visible news list stays up during the reload.
                if (adapter.getItemViewType(1) == NewsItemType.STATUS.ordinal()) {
                    adapter.setStatus("載入中...");
                }
                // The load starts 500 ms after the pull.
                new Handler(Looper.getMainLooper()).postDelayed(loadRunnable, 500);
            }
        });

        return view;
    }

    public void loadData() {
        // Before the first layout, the request is only remembered for the layout callback.
        if (!loaded) {
            loadPending = true;
            return;
        }
        loadPending = false;

        // Replaces any shown list with a loading row, then queues the load on the main looper
        // instead of running it inline.
        adapter.setStatus("載入中...");
        new Handler(Looper.getMainLooper()).post(loadRunnable);
    }

    /**
     * This fragment receives the Show/Hide events it posts itself, as well as any posted
     * elsewhere, so the scroll listener's visibility state matches every sender. MAIN mode
     * runs this on the main thread, where the scroll listener runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventScreenScrollAction eventScreenScrollAction) {
        // Actions other than Show and Hide are ignored.
        if (eventScreenScrollAction == null) {
            return;
        }
        if (eventScreenScrollAction.action == EventScreenScrollAction.Action.Show) {
            scrollListener.setControlsVisible(true);
        } else if (eventScreenScrollAction.action == EventScreenScrollAction.Action.Hide) {
            scrollListener.setControlsVisible(false);
        }
    }
}
